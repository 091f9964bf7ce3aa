/*
 * Wraps an optional no-argument action as a two-argument suspend lambda. invoke builds a fresh
 * copy through create, runs that copy's body at once with Unit as the resumed result, and returns
 * Unit. The body first passes the result to RuntimeChecks.throwOnFailure, then runs the action
 * only when it is not null.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ActionSuspendLambda2 extends SuspendLambda implements TwoArgFunction {
    public final Function0 action;

    public ActionSuspendLambda2(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionSuspendLambda2(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a HasPlaybackConfig or the cast throws, but create ignores
        // it, so only the action and continuation reach the copy.
        ActionSuspendLambda2 actionLambda = (ActionSuspendLambda2) create((HasPlaybackConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        actionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
