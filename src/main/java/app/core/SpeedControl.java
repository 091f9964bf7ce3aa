package app.core;

/**
 * Live playback speed control settings: the delay before the target offset grows after a
 * rebuffer, the increment of that target on each rebuffer, and the smoothing factor of the
 * smallest possible live offset.
 */
public final class SpeedControl {
    public final long targetLiveOffsetRebufferDelayUs;
    public final long targetLiveOffsetIncrementOnRebufferUs;
    public final float minPossibleLiveOffsetSmoothingFactor;

    public SpeedControl(long targetLiveOffsetRebufferDelayUs, long targetLiveOffsetIncrementOnRebufferUs,
            float minPossibleLiveOffsetSmoothingFactor) {
        this.targetLiveOffsetRebufferDelayUs = targetLiveOffsetRebufferDelayUs;
        this.targetLiveOffsetIncrementOnRebufferUs = targetLiveOffsetIncrementOnRebufferUs;
        this.minPossibleLiveOffsetSmoothingFactor = minPossibleLiveOffsetSmoothingFactor;
    }
}
