/*
 * Suspend lambda body that, once started with a coroutine scope, calls the stored callback with
 * the source's current value and finishes with Unit. invoke builds a fresh instance through create
 * and runs its body at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendCallbackContinuation extends u53 implements Function2 {
    public final Function1 callback;
    public final DialogText source;

    public SuspendCallbackContinuation(Function1 function1, DialogText source, CoroutineContinuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.source = source;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new SuspendCallbackContinuation(this.callback, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's state apart from this one and from other runs.
        return ((SuspendCallbackContinuation) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bw coroutine_suspended = bw.COROUTINE_SUSPENDED;
        // Checked before the callback, so a failure passed in stops the callback from running.
        ResultUtils.throwOnFailure(obj);
        // source.value is read when the body runs, not when the lambda was created.
        this.callback.invoke(this.source.value);
        return Unit.INSTANCE;
    }
}
