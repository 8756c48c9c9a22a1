/*
 * Base for a coroutine-backed engine whose context is built lazily and whose close runs at most
 * once. The field updater swaps closed from 0 to 1, and only the call that wins that swap
 * completes the context's Job, so repeated or concurrent close calls do nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class KtorAndroidEngine : CoroutineEngine {
    /**
     * Changed only through closedUpdater, which needs a volatile Int field whose name matches the
     * string given to newUpdater.
     */
    @Volatile private var closed: Int = 0

    /**
     * Built on first read; close() reads it as well, so closing an unused engine builds the
     * context first.
     */
    final override val coroutineContext: CoroutineContext by
    lazy(DelegateLambda(this, 7))

    final override fun close() {
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            (coroutineContext[Job] as? CompletableJob)?.complete()
        }
    }

    public companion object {
        @JvmField
        public val
                closedUpdater: AtomicIntegerFieldUpdater<
                        KtorAndroidEngine> =
            AtomicIntegerFieldUpdater.newUpdater(
                KtorAndroidEngine::class.java, "closed"
            )
    }

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
