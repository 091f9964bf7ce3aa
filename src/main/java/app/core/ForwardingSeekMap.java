package app.core;

/**
 * Passes every call to the wrapped seek map; subclasses override what they change.
 */
public class ForwardingSeekMap implements FrameSource {
    public final FrameSource seekMap;

    public ForwardingSeekMap(FrameSource seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public FpPair getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }
}
