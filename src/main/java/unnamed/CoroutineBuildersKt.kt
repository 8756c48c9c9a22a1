/*
 * Builds continuations for two-argument functions, picking a wrapper by whether the completion's
 * context is EmptyCoroutineContext, and starts a coroutine by invoking the function directly with
 * one.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

public fun Function2<Any?, Any?, Any?>.createCoroutine(
    receiver: Any?,
    completion: CoroutineContinuation<Any?>
): CoroutineContinuation<*> =
    if (this is ContinuationCreator) {
        create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            UndispatchedCompletion(this, receiver, completion)
        } else {
            ScopedCompletion(completion, context, this, receiver)
        }
    }

internal fun createContinuation(completion: CoroutineContinuation<Any?>): ContinuationCreator =
    completion.context.let { context ->
        if (context === EmptyCoroutineContext) {
            PassThroughContinuation(completion)
        } else {
            ContextContinuation(completion, context)
        }
    }

public fun CoroutineContinuation<Any?>.intercepted(): CoroutineContinuation<Any?> =
    (this as? InterceptableContinuation)?.intercepted() ?: this

public fun Function2<Any?, Any?, Any?>.startCoroutine(
    receiver: Any?,
    completion: CoroutineContinuation<Any?>
): Any? =
    createContinuation(completion).let { invoke(receiver, it) }
