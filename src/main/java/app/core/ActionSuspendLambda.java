/*
 * Wraps a no-argument action as a two-argument suspending function. invoke creates a fresh
 * instance bound to the given continuation and then runs invokeSuspend, which rethrows a failed
 * resume result before it calls the action and returns Unit. The scope argument must be a
 * HasPlaybackConfig for the cast to pass, but nothing reads it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionSuspendLambda extends SuspendLambda implements Function2 {
    public final Function0 action;

    public ActionSuspendLambda(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionSuspendLambda) create((HasPlaybackConfig) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionSuspendLambda(this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
