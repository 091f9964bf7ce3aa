package app.core;

/**
 * The measurement part that logs analytics events for the component.
 */
public final class AnalyticsEventLogger {
    public final MeasurementComponent component;
    public final SessionState sessionState;

    public AnalyticsEventLogger(MeasurementComponent component) {
        this.component = component;
        this.sessionState = new SessionState(component);
    }

    public final void logEvent(String origin, String name, android.os.Bundle params) {
        logEvent(component.clock.currentTimeMillis(), params, origin, name);
    }

    public final void logEvent(long timestamp, android.os.Bundle params, String origin, String name) {
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).logEventNoInterceptor(origin, name, params, timestamp);
    }

    public final void setUserProperty(long timestamp, Object value, String origin, String name) {
        com.google.android.gms.measurement.api.AppMeasurementSdk.getInstance(component.context).setUserProperty(origin, name, value);
    }

    public final void checkOnWorkerThread() {
        component.scheduler.checkOnWorkerThread();
    }
}
