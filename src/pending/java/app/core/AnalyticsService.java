package app.core;

/**
 * The measurement service; component is the measurement component that it runs for.
 */
public class AnalyticsService {
    public Object component;
}
