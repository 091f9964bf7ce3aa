package app.core;

public final class TimedValue {
    public final long timestamp;
    public final Payload payload;

    public TimedValue(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
