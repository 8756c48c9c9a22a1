/*
 * Suspension frame for PopularRecommendManager.load: its fields keep locals across suspension
 * points. invokeSuspend stores the resumed value in result, sets the sign bit of stateFlags, and
 * calls load again with null arguments and this frame, so load continues from the saved state.
 */
package unnamed;

import com.zenvovia.happy.look.database.CollectBean;
import java.util.List;

public final class SuspendState extends SuspendContinuation4 {
    public List items;
    public Object state;
    public CollectBean repository;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, the sign bit tells load that it is resuming
        // this frame and should not start a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        return PopularRecommendManager.load(null, null, this);
    }

    public SuspendState(CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
    }
}
