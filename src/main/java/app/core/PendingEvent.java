package app.core;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Map;

/**
 * One event waiting to be stored and sent: its transport, optional code, encoded payload, wall
 * and uptime clocks, and string metadata.
 */
public final class PendingEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map metadata;

    public PendingEvent(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
