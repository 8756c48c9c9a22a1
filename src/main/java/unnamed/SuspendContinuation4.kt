/*
 * Continuation base that keeps a context and lazily caches the interceptor-wrapped form of itself.
 * intercepted() asks the context's ContinuationInterceptor once and reuses the result.
 * releaseIntercepted hands that wrapper back and marks the slot with CompletedContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class SuspendContinuation4(
     completion: Continuation<Any?>?,
     private val _context: CoroutineContext?
) : ContinuationCreator(completion) {
    /**
     * Borrows the completion's context; a null completion leaves it null, so reading context then
     * throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    /**
     * Without an interceptor, this object itself is cached.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                    .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when no wrapper exists or it is this object. Because the slot is
        // then non-null, a later intercepted() returns CompletedContinuation.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
