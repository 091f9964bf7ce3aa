package app.core;

import app.core.bk1;
import app.core.fp4;

public final class TimeOffsetSeekMap extends bk1 {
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
    public final FpPair c(long timeUs) {
        // Only field b of each point gets config.timeout added; field a is copied unchanged.
        FpPair originalSeekPoints = delegate.c(timeUs);
        fp4 originalFirst = originalSeekPoints.first;
        long offset = config.timeout;
        fp4 first = new fp4(originalFirst.a, originalFirst.b + offset);
        fp4 originalSecond = originalSeekPoints.second;
        fp4 second = new fp4(originalSecond.a, originalSecond.b + offset);
        return new FpPair(first, second);
    }
}
