/*
 * Continuation state for the suspend function SuspendTaskRunnerBase.execute. Its fields keep that
 * function's locals and progress label between suspensions. invokeSuspend stores the resumed
 * result and calls execute again with this object.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation3 {
    public int label;
    public Object previous;
    public DialogText stateA;
    public DialogText stateB;
    public DialogText stateC;
    public DialogText stateD;
    public Object result;
    public final SuspendTaskRunnerBase parent;
    public SuspendTaskRunnerBase owner;
    public ImageRequest2 collector;
    public Object value;

    public ResultContinuation3(SuspendTaskRunnerBase suspendTaskRunnerBase, Continuation3 completion) {
        super(completion);
        this.parent = suspendTaskRunnerBase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Nulls are passed for the ordinary arguments because the fields saved in this
        // continuation carry the state.
        return SuspendTaskRunnerBase.execute(parent, null, null, null, null, this);
    }
}
