package app.core;

import kotlin.coroutines.Continuation;

import app.core.di0;
import app.core.e16;
import app.core.j85;
import app.core.qp1;
import kotlin.Unit;

public final class FloatUpdateContinuation extends j85 implements qp1 {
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
    public final Object h(Object obj, Object obj2) {
        return ((FloatUpdateContinuation) j((di0) obj, (Continuation) obj2))
                .l(Unit.INSTANCE);
    }

    @Override
    public final Continuation j(Object obj, Continuation continuation) {
        return new FloatUpdateContinuation(this.mode, this.target, continuation, this.reverse);
    }

    @Override
    public final Object l(Object obj) {
        e16.k0(obj);
        VolumeController volumeController = this.target;
        float f;
        boolean z = this.reverse;
        float currentPercent;
        if (z) {
            f = volumeController.getCurrentPercent(VolumeController.PERCENT_STEP);
            volumeController.setVolumePercent(f);
        } else {
            boolean z2 = this.mode == 1;
            currentPercent =
                    volumeController.getCurrentPercent(VolumeController.PERCENT_STEP);
            f = VolumeController.adjustVolume(currentPercent, volumeController, z2);
            volumeController.setVolumePercent(f);
        }
        return new Float(f);
    }
}
