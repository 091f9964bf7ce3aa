package app.core;

/**
 * Adds one captured value to an analytics event; kind 8 records whether the audio permission is
 * granted.
 */
public final class AnalyticsConfigurer implements UnaryFunction {
    public final int kind;
    public final Object value;

    public AnalyticsConfigurer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object event) {
        ((AnalyticsEvent) event).setProperty(this.value, "storage_permission");
        return null;
    }
}
