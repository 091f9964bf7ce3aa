/*
 * A coroutine block that hands the bar fraction to the controller as a percentage. invoke builds a
 * fresh copy through create with the given continuation, runs invokeSuspend on that copy at once
 * and returns Unit. The copy keeps the same controller and fraction.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the volume to the place that the volume bar was moved to (a fraction of the bar, 0 to 1).
 */
public final class VolumeUpdateBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final VolumeController controller;
    public final float percent;

    public VolumeUpdateBlock(VolumeController controller, float percent, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VolumeUpdateBlock block = (VolumeUpdateBlock) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VolumeUpdateBlock(controller, percent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        // The controller takes 0 to 100, so a fraction of 0.37 becomes 37.
        controller.setVolumePercent(percent * 100f);
        return Unit.INSTANCE;
    }
}
