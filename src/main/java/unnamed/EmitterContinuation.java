package unnamed;

/**
 * Resumes FilteringCollector.emit. It records the result, raises the top bit of stateBits and
 * re-enters emit with a null value and itself as the continuation.
 */
public final class EmitterContinuation extends SuspendContinuation4 {
    public Object result;
    public int stateBits;
    public final FilteringCollector flow;

    public EmitterContinuation(FilteringCollector flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
