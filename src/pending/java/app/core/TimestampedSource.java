package app.core;

public final class TimestampedSource extends ForwardingSeekMap {

    public final Session owner;

    public TimestampedSource(Session session, FrameSource frameSource) {
        super(frameSource);
        this.owner = session;
    }

    @Override
    public long getTimestamp() {
        return owner.timestamp;
    }
}
