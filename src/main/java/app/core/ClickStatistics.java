package app.core;

/**
 * Reports a click on a player control as a "Click" event named by its action.
 */
public final class ClickStatistics {
    private ClickStatistics() {
    }

    public static void report(String action) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(action);
        event.report();
    }
}
