/*
 * Continuation that records the resumed value, marks its label and re-enters
 * AppUtils2.fetchResponse with itself as the continuation.
 */
package unnamed;

public final class FlowContinuation extends SuspendContinuation4 {
    public Call flow;
    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption, and the lower bits keep the saved state.
        this.label |= Integer.MIN_VALUE;
        return AppUtils2.fetchResponse(null, this);
    }

    public FlowContinuation(CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
    }
}
