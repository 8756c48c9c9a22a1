/*
 * Suspend-lambda body that times the login activity's loginFb call. It reads the current time,
 * runs the call, computes the elapsed time and converts it with the safe tag. Each invoke builds a
 * fresh instance through create, bound to the same activity, and runs it to completion with Unit
 * without suspending.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SLoginActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.KotUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginDelayCoroutine extends SuspendLambda implements Function2 {
    public final SLoginActivity activity;

    public LoginDelayCoroutine(SLoginActivity sLoginActivity, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.activity = sLoginActivity;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        return new LoginDelayCoroutine(this.activity, coroutineContinuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every invoke, so one run leaves nothing behind for the next.
        return ((LoginDelayCoroutine) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked first, so loginFb runs only if throwOnFailure returns
        // normally.
        ResultUtils.throwOnFailure(obj);
        Timing.INSTANCE.getClass();
        TimeProvider.INSTANCE.getClass();
        // The start time is taken just before loginFb, so only the part of loginFb that runs
        // before it returns is measured.
        long nowMillis = TimeProvider.nowMillis();
        SLoginActivity._access$loginFb(this.activity);
        long elapsedSince = TimeUtils.elapsedSince(nowMillis);
        String tag_SAFE = KotUtils.INSTANCE.getTAG_SAFE();
        // The elapsed value is read as seconds here, whatever unit elapsedSince measures in.
        DurationKt.toDuration(elapsedSince, TimeUnits.SECONDS);
        TagUtils.consume(tag_SAFE);
        return Unit.INSTANCE;
    }
}
