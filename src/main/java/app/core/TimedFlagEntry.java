/*
 * Immutable record of a string value, an enabled flag and a timestamp, stored exactly as given
 * with no checks.
 */
package app.core;

public final class TimedFlagEntry {
    public final String value;
    public final boolean enabled;
    public final long timestamp;

    public TimedFlagEntry(String value, boolean enabled, long timestamp) {
        this.value = value;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
