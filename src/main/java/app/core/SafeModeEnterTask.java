package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Records how this start ended, for the safe-mode check of the next launch: the enter reason that
 * SafeModeManager.enterSafeMode stored becomes the last startup result (1 when the app went to the
 * background, 2 when it ran for the reset delay). The start's activity tracker is then let go.
 */
public final class SafeModeEnterTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final SafeModeManager manager;

    public SafeModeEnterTask(SafeModeManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int reason = SharedPreferencesHolder.getPrefs().getInt("safe_mode_enter_reason", 0);
        SharedPreferencesHolder.setLastStartupResult(reason);
        ActivityCallbackRemoverKt.ActivityCallbackRemover(this.manager, this);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SafeModeEnterTask(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SafeModeEnterTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
