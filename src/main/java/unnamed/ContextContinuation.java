/*
 * Continuation bound to a given coroutine context whose resume step passes the result to
 * KotlinResults.throwOnFailure and then returns it unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextContinuation extends SuspendContinuation4 {
    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinResults.throwOnFailure(obj);
        return obj;
    }

    public ContextContinuation(CoroutineContinuation coroutineContinuation, CoroutineContext coroutineContext) {
        super(coroutineContinuation, coroutineContext);
    }
}
