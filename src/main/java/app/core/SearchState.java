package app.core;

/**
 * One seek in progress for TimestampSeeker: the target, the floor and ceiling that bound it (as
 * times and byte positions) and the next byte position to look at.
 */
public final class SearchState {
    public final long timeUs;
    public final long targetTime;
    public final long bytesPerFrame;
    public long floorPosition;
    public long floorTime;
    public long ceilingPosition;
    public long ceilingTime;
    public long nextPosition;

    public SearchState(long timeUs, long targetTime, long floorPosition, long floorTime, long ceilingPosition, long ceilingTime, long bytesPerFrame) {
        this.timeUs = timeUs;
        this.targetTime = targetTime;
        this.floorPosition = floorPosition;
        this.floorTime = floorTime;
        this.ceilingPosition = ceilingPosition;
        this.ceilingTime = ceilingTime;
        this.bytesPerFrame = bytesPerFrame;
        this.nextPosition = computeNextPosition(targetTime, floorTime, ceilingTime, floorPosition, ceilingPosition, bytesPerFrame);
    }

    /**
     * Interpolates the target's byte position between floor and ceiling, then steps back by one
     * frame and by a twentieth of the distance, so that the target is more likely to lie after
     * the guess. The result stays within [floorPosition, ceilingPosition - 1].
     */
    public static long computeNextPosition(long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        float bytesPerTime = (float) (ceilingPosition - floorPosition) / (ceilingTime - floorTime);
        long bytesToSkip = (long) ((targetTime - floorTime) * bytesPerTime);
        long margin = bytesToSkip / 20;
        return AndroidAudio.constrainValue(floorPosition + bytesToSkip - bytesPerFrame - margin, floorPosition, ceilingPosition - 1);
    }
}
