/*
 * Continuation for a suspending method of the drama detail activity: when resumed, it stores the
 * result and calls awaitResult again, passing itself.
 */
package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;

public final class ActivityContinuation extends SuspendContinuation4 {
    public Object result;
    public int resultState;
    public final DramaDetailActivityForB activity;

    public ActivityContinuation(DramaDetailActivityForB activity, CoroutineContinuation continuation) {
        super(continuation);
        this.activity = activity;
        return;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the lower bits before awaitResult runs. For example, 1
        // becomes -2147483647.
        this.resultState = (this.resultState | -2147483648);
        return this.activity.awaitResult(this);
    }
}
