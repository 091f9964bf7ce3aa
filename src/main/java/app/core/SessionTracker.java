package app.core;

/**
 * The measurement host's engagement tracker: when the current activity was resumed and last seen,
 * and the pending task (config) that a resume or pause cancels.
 */
public final class SessionTracker {
    public final MeasurementHost owner;
    public final MeasurementHost host;
    public Object config;
    public long resumedAt;
    public long lastSeenAt;

    public SessionTracker(MeasurementHost host) {
        this.owner = host;
        this.host = host;
    }

    /**
     * Closes the engagement that ran since the last reading at time; the next one starts there.
     * Returns false when no time passed.
     */
    public final boolean record(long time, boolean force, boolean background) {
        long elapsed = time - this.lastSeenAt;
        this.lastSeenAt = time;
        if (elapsed <= 0 && !force) {
            return false;
        }
        this.resumedAt = time;
        return true;
    }
}
