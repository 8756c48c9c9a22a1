/*
 * A coroutine body that runs the login activity's Google sign-in step once; invoke builds a fresh
 * copy bound to the given continuation and runs it right away.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginGoogleContinuation extends SuspendLambda implements Function2 {
    public final SLoginActivity activity;

    public LoginGoogleContinuation(SLoginActivity sLoginActivity, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.activity = sLoginActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, so only the continuation is carried into the new
        // instance.
        return ((LoginGoogleContinuation) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the login call; nothing here suspends, so
        // the body returns Unit right after that call.
        ResultUtils.throwOnFailure(obj);
        SLoginActivity._access$loginGoogle(this.activity);
        return Unit.INSTANCE;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        return new LoginGoogleContinuation(this.activity, coroutineContinuation);
    }
}
