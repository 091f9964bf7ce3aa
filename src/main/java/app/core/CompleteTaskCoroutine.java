/*
 * Runs completeTask for its one LarkTask as a two-argument suspend block. invoke makes a fresh
 * copy bound to the given continuation through create and starts it. invokeSuspend is a two-state
 * machine driven by label: the first pass calls completeTask and passes the suspended marker up if
 * it paused. The resume returns with label 1 and only checks the result for failure.
 */
package app.core;

import com.tordevio.v4.gui.model.LarkTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block that runs completeTask for one task; launched by TaskProgressTracker.
 */
public final class CompleteTaskCoroutine extends SuspendLambda implements TwoArgFunction {
    public final LarkTask larkTask;
    /**
     * 0 means not started and 1 means completeTask has been called; any other value throws
     * IllegalStateException.
     */
    public int label;

    public CompleteTaskCoroutine(LarkTask larkTask, Continuation continuation) {
        super(2, continuation);
        this.larkTask = larkTask;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompleteTaskCoroutine(larkTask, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompleteTaskCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so that a resume after suspension lands in case 1 rather
                // than calling completeTask a second time.
                label = 1;
                if (CompleteTaskCoroutineKt.completeTask(larkTask, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
