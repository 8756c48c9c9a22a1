/*
 * Suspend lambda for a pointer input scope that does no work. It rethrows a failed resumption
 * result and otherwise finishes with Unit without suspending.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerInputSuspendLambda extends SuspendLambda implements Function2 {
    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        // Each invocation builds a fresh instance of arity 2 on the given continuation; the scope
        // argument is not kept.
        return new PointerInputSuspendLambda(2, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PointerInputSuspendLambda) create((PointerInputScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here; otherwise the body returns Unit at once and never
        // yields COROUTINE_SUSPENDED.
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public PointerInputSuspendLambda(int i, CoroutineContinuation coroutineContinuation) {
        super(i, coroutineContinuation);
    }
}
