/*
 * A suspend body with no arguments of its own: invoke makes a fresh copy bound to the given
 * continuation and runs it. The run rethrows any failure passed in, then starts the main activity
 * from the held activity, completing without suspending and returning Unit.
 */
package app.core;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that opens the main screen from the given activity.
 */
public final class OpenMainTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public OpenMainTask(Activity activity, Continuation continuation) {
        // Arity 2: the receiver and the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is not used; create copies the activity into a new instance, so each call
        // runs on its own object.
        return ((OpenMainTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenMainTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // When resumed with a failed result this throws, and the main activity is not started.
        ResultKt.throwOnFailure(obj);
        NavigationUtils.startMainActivity(this.activity);
        return Unit.INSTANCE;
    }
}
