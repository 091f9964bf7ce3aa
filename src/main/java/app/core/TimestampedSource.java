/*
 * Wraps a frame source as a seek map but reports the owning loader's durationUs, read on each call
 * so later updates show through.
 */
package app.core;

public final class TimestampedSource extends ForwardingSeekMap {

    public final ProgressiveLoader owner;

    public TimestampedSource(ProgressiveLoader session, FrameSource frameSource) {
        super(frameSource);
        this.owner = session;
    }

    @Override
    public long getDurationUs() {
        return owner.durationUs;
    }
}
