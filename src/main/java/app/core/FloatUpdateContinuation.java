/*
 * A coroutine body that updates a VolumeController's volume percentage and returns the value it
 * set as a Float. It captures a mode, the controller and a reverse flag. create copies those three
 * into a fresh instance bound to the given continuation, and invoke builds that instance and runs
 * it at once.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FloatUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final VolumeController target;
    public final boolean reverse;

    public FloatUpdateContinuation(int i, VolumeController volumeController, Continuation continuation, boolean z) {
        super(2, continuation);
        this.reverse = z;
        this.target = volumeController;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FloatUpdateContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FloatUpdateContinuation(this.mode, this.target, continuation, this.reverse);
    }

    /**
     * With reverse set, the controller's current percent is written back unchanged. Otherwise
     * adjustVolume derives a new percent from the current one, with mode 1 passed as true and any
     * other mode as false. The body has no suspension point, so one call completes it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        VolumeController volumeController = this.target;
        float f;
        boolean z = this.reverse;
        float currentPercent;
        if (z) {
            f = volumeController.getCurrentPercent(VolumeController.volumePercent);
            volumeController.setVolumePercent(f);
        } else {
            boolean z2 = this.mode == 1;
            currentPercent =
                    volumeController.getCurrentPercent(VolumeController.volumePercent);
            f = VolumeController.adjustVolume(currentPercent, volumeController, z2);
            volumeController.setVolumePercent(f);
        }
        return new Float(f);
    }
}
