/*
 * Continuation state for a suspending ImageRequestContext.execute call, saving its context and
 * request data across a suspension. On resume, invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters execute with a null argument and itself as the continuation.
 */
package unnamed;

public final class ResultContinuation2 extends SuspendContinuation4 {
    public ImageRequestContext savedContext;
    public RequestData savedData;
    public Object lastInput;
    public int label;
    public final ImageRequestContext owner2;

    public ResultContinuation2(ImageRequestContext imageRequestContext, SuspendContinuation4 SuspendContinuation4) {
        super(SuspendContinuation4);
        this.owner2 = imageRequestContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        this.label |= Integer.MIN_VALUE;
        return owner2.execute(null, this);
    }
}
