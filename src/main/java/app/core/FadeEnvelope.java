/*
 * Maps a time to a level from stored start times, durations and targetVolume.
 */
package app.core;

public final class FadeEnvelope {
    public int fadeInDuration;
    public long fadeInStart;
    public long fadeOutStart;
    public int fadeOutDuration;
    public int sustainDuration;
    public long totalDuration;
    public float baseVolume;
    public float targetVolume;
    public float startVolume;
    /** Time of the last scroll step; 0 until the envelope is started. */
    public long deltaTime;

    public final float getVolumeAt(long time) {
        long start = this.fadeOutStart;
        if (time < start) {
            return 0.0f;
        }
        long stop = this.totalDuration;
        if (stop >= 0 && time >= stop) {
            float target = this.targetVolume;
            // From a non-negative totalDuration on, the level moves from 1 - targetVolume toward 1
            // over fadeOutDuration; with the clamp bounded by 0 and 1, targetVolume 0.4 gives 0.6
            // at the stop time and 1.0 a full fadeOutDuration later.
            float clamp = ListAutoScroller.clamp(((float) (time - stop)) / this.fadeOutDuration, 0.0f, 1.0f);
            return (clamp * target) + (1.0f - target);
        }
        // Otherwise the clamped fraction of fadeInDuration is halved, so the level rises from 0 to
        // at most 0.5.
        return ListAutoScroller.clamp(((float) (time - start)) / this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
    }
}
