/*
 * timeUs is always Long.MIN_VALUE; snapshot wraps this holder in a new ConfigBootstrap.
 */
package app.core;

public final class TimestampHolder {
    public final long timeUs;

    public TimestampHolder() {
        timeUs = Long.MIN_VALUE;
    }

    public final ConfigBootstrap snapshot() {
        return new ConfigBootstrap(this);
    }
}
