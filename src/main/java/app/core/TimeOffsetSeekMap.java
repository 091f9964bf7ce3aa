package app.core;

public final class TimeOffsetSeekMap extends ForwardingSeekMap {
    public final WrappingSource config;
    public final FrameSource delegate;

    public TimeOffsetSeekMap(WrappingSource source, FrameSource seekMap, FrameSource delegate) {
        // The superclass gets seekMap, while seek points come from delegate.
        super(seekMap);
        this.config = source;
        this.delegate = delegate;
    }

    // Shifts the positions of both seek points by the configured offset.
    @Override
    public final FpPair getSeekPoints(long timeUs) {
        // Only the position of each point gets config.timeout added; the time is copied unchanged.
        FpPair originalSeekPoints = delegate.getSeekPoints(timeUs);
        SeekPoint originalFirst = originalSeekPoints.first;
        long offset = config.timeout;
        SeekPoint first = new SeekPoint(originalFirst.timeUs, originalFirst.position + offset);
        SeekPoint originalSecond = originalSeekPoints.second;
        SeekPoint second = new SeekPoint(originalSecond.timeUs, originalSecond.position + offset);
        return new FpPair(first, second);
    }
}
