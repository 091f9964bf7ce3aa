package app.core;

/**
 * A stream that can't be seeked: every time maps to the start.
 */
public final class UnseekableSeekMap implements FrameSource {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public final FpPair getSeekPoints(long timeUs) {
        return new FpPair(SeekPoint.START);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }
}
