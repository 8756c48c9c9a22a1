/*
 * Continuation step that checks the resumed value and returns it unchanged as this step's result.
 */
package unnamed;

public final class PassThroughContinuation extends ContinuationBase {
    public PassThroughContinuation(final CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultUtils.throwOnFailure(o);
        return o;
    }
}
