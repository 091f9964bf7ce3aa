package app.core;

/**
 * Holds a value that waits to be applied; a cleared holder has none.
 */
public class PendingStateHolder {
    public Object pendingValue;
    /** The value applied last. */
    public Object current;
    /** The measurement component that screen views are logged through. */
    public Object analytics;

    /**
     * Makes the screen the current one; a new screen view is logged with its params under the
     * screen's names.
     */
    public void recordScreenView(Screen screen, Screen previous, long timestamp, boolean isNew, android.os.Bundle params) {
        this.current = screen;
        if (isNew && screen != null) {
            params.putString("_sn", screen.name);
            params.putString("_sc", screen.className);
            params.putLong("_si", screen.id);
            ((MeasurementComponent) this.analytics).eventLogger.logEvent(timestamp, params, "auto", "screen_view");
        }
    }
}
