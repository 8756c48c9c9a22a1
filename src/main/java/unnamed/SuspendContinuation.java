/*
 * Continuation state for a suspending RewardActivityManager.refreshTodayCoin call. On resume, it
 * stores the result, sets the sign bit of label, and re-enters refreshTodayCoin with itself as the
 * continuation.
 */
package unnamed;

public final class SuspendContinuation extends SuspendContinuation4 {
    public Object result;
    public int label;
    public final RewardActivityManager owner;

    public SuspendContinuation(RewardActivityManager rewardActivityManager, SuspendContinuation4 SuspendContinuation4) {
        super(SuspendContinuation4);
        this.owner = rewardActivityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshTodayCoin( this);
    }
}
