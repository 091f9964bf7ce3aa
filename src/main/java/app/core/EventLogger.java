package app.core;

/**
 * The app's event logger, kept by AppVersions as a shared instance; log sends one event with an
 * action and one property.
 */
public class EventLogger {
    public EventLogger() {
    }

    /** Sends a debug event with the given action, naming where it happened under "source". */
    public static void log(String action, String source) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Debug";
        log(event, action, source, "source");
    }

    public static void log(AnalyticsEvent event, String action, Object value, String key) {
        event.setAction(action);
        event.setProperty(value, key);
        event.report();
    }
}
