package app.core;

/**
 * The measurement part that logs analytics events for the component.
 */
public final class AnalyticsEventLogger {
    public final MeasurementComponent component;

    public AnalyticsEventLogger(MeasurementComponent component) {
        this.component = component;
    }

    public final void checkOnWorkerThread() {
        component.scheduler.checkOnWorkerThread();
    }
}
