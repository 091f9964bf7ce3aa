/*
 * Coroutine body that sets the volume controller to a given percent and then calls logKeyDownCost
 * on it. invoke builds a fresh copy for each call and runs it at once. invokeSuspend never
 * suspends, so invoke can return Unit directly.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SmoothScrollJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final VolumeController this$0;
    public final float $progress;

    public SmoothScrollJob(VolumeController volumeController, float f, Continuation continuation) {
        super(2, continuation);
        this.this$0 = volumeController;
        this.$progress = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmoothScrollJob(this.this$0, this.$progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SmoothScrollJob smoothScrollJob = (SmoothScrollJob) create((HasPlaybackConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        smoothScrollJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, which a suspend body must check before doing
        // anything else.
        Checks.throwOnFailure(obj);
        SynchronizedLazy synchronizedLazy = VolumeController.lazyHelper;
        // The volume is set before the cost is logged, so the logged cost includes the volume
        // change.
        this.this$0.setVolumePercent(this.$progress);
        VolumeController.logKeyDownCost(this.this$0);
        return Unit.INSTANCE;
    }
}
