package app.core;

/**
 * Reports how long a page stayed visible.
 */
public final class UsageReporter {
    public static void trackUseDuration(long duration, String pageName) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "TimeTracking";
        event.setAction("use_duration");
        event.setProperty(Long.valueOf(duration), "duration");
        event.setProperty(pageName, "$screen_name");
        event.report();
    }
}
