package app.core;

/**
 * The measurement service's binder side: calls that arrive on it go to the engine.
 */
public final class MeasurementBinder {
    public final AnalyticsService engine;

    public MeasurementBinder(AnalyticsService engine) {
        this.engine = engine;
    }
}
