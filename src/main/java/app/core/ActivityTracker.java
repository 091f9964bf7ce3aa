package app.core;

/**
 * The measurement part that follows the app's activities for the host.
 */
public final class ActivityTracker {
    public final MeasurementHost host;
    /** When the app last started, in elapsed realtime; 0 before the first start. */
    public long appStartedAt;

    public ActivityTracker(MeasurementHost host) {
        this.host = host;
    }

    /** When the app was last seen active, in elapsed realtime. */
    public long activeAt;

    public final void markActive(long time) {
        activeAt = time;
    }

    public final void onAppStart() {
        appStartedAt = android.os.SystemClock.elapsedRealtime();
    }
}
