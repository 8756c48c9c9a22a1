/*
 * Suspend lambda that reloads a DramaListFragment by calling loadData with the fragment's own
 * isFirstLoad flag. Each invoke creates a fresh instance bound to the same fragment and runs its
 * body with Unit, and the body finishes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final DramaListFragment target;

    public RefreshCoroutine(DramaListFragment dramaListFragment, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.target = dramaListFragment;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        return new RefreshCoroutine(this.target, coroutineContinuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value stops here, before loadData runs.
        ResultUtils.throwOnFailure(obj);
        DramaListFragment dramaListFragment = this.target;
        // isFirstLoad is read when the body runs, not when the coroutine was created, so a change
        // made between launch and execution is picked up.
        dramaListFragment.loadData(dramaListFragment.isFirstLoad);
        return Unit.INSTANCE;
    }
}
