package app.core;

/**
 * The measurement part that follows the app's activities for the host.
 */
public final class ActivityTracker {
    public final MeasurementHost host;

    public ActivityTracker(MeasurementHost host) {
        this.host = host;
    }
}
