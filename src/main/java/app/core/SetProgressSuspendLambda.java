/*
 * Suspend lambda that sets a VolumeController's volume from a fraction captured at construction.
 * invoke makes a fresh copy through create with the new continuation, runs its body at once and
 * returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SetProgressSuspendLambda extends SuspendLambda implements TwoArgFunction {
    public final VolumeController owner;
    public final float value;

    public SetProgressSuspendLambda(VolumeController volumeController, float f, Continuation continuation) {
        super(2, continuation);
        this.owner = volumeController;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SetProgressSuspendLambda lambda = (SetProgressSuspendLambda) create((HasPlaybackConfig) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetProgressSuspendLambda(this.owner, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is checked before any volume change is made.
        Checks.throwOnFailure(result);
        // The fraction becomes a percent, so 0.35 is passed to setVolumePercent as 35.
        float f = this.value * 100;
        ControllerState state = VolumeController.DEFAULT_STATE;
        this.owner.setVolumePercent(f);
        return Unit.INSTANCE;
    }
}
