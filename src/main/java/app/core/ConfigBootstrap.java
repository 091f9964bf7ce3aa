/*
 * Snapshots a fresh TimestampHolder once at class load; the constructor just forwards to
 * TrackOptions.
 */
package app.core;

public final class ConfigBootstrap extends TrackOptions {
    static {
        new TimestampHolder().snapshot();
    }

    public ConfigBootstrap(TimestampHolder timestampHolder) {
        super(timestampHolder);
    }
}
