package app.core;

/**
 * One event of a crash report session: when it happened, its type, the app and device state at
 * that time, and an optional log.
 */
public final class SessionEvent {
    public final long timestamp;
    public final String type;
    public final AppData app;
    public final DeviceState device;
    public final LogSection log;

    public SessionEvent(long timestamp, String type, AppData app, DeviceState device, LogSection log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
