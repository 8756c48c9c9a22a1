/*
 * Resumes a SuspendSource's execute: invokeSuspend stores the resumed value in result, sets the
 * top bit of label, and re-enters execute with this object.
 */
package unnamed;

public final class SuspendContinuation3 extends SuspendContinuation4 {
    public final SuspendSource owner;
    public SuspendSource savedSource;
    public Object result;
    public int label;

    public SuspendContinuation3(SuspendSource source, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
