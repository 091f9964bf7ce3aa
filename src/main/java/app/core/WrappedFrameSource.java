/*
 * Passes seek lookups to source and shifts their positions, and asks delegate for duration and
 * seekability; the two sources may differ.
 */
package app.core;

/** A frame source whose seek positions are shifted by the owning WrappingSource's offset. */
public final class WrappedFrameSource implements FrameSource {
    public final WrappingSource owner;
    public final FrameSource source;
    public final FrameSource delegate;

    public WrappedFrameSource(WrappingSource owner, FrameSource source, FrameSource delegate) {
        this.owner = owner;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final FpPair getSeekPoints(long timeUs) {
        FpPair points = this.source.getSeekPoints(timeUs);
        // Times stay as given, while each byte position gains owner.timeout: a position of 1000
        // with 44 there becomes 1044.
        long offset = this.owner.timeout;
        return new FpPair(new SeekPoint(points.first.timeUs, points.first.position + offset), new SeekPoint(points.second.timeUs, points.second.position + offset));
    }

    @Override
    public final long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}
