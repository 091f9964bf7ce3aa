package app.core;

/**
 * Sends the privacy vault's and the web pages' events. Events go out as they are reported, so
 * there is nothing to hold back.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker DEFAULT = new AnalyticsTracker();
    public static final AnalyticsTracker CONFIRM_EXTRAS_FIRST = DEFAULT;
    public static final AnalyticsTracker CONFIRM_FAILED_EXTRAS_FIRST = DEFAULT;
    public static final AnalyticsTracker CONFIRM_EXTRAS_SECOND = DEFAULT;
    public static final AnalyticsTracker CONFIRM_FAILED_EXTRAS_SECOND = DEFAULT;
    public static final AnalyticsTracker SKIP_CLICK_EXTRAS = DEFAULT;
    public static final AnalyticsTracker KEEP_TRACKER = DEFAULT;
    public static final AnalyticsTracker CANCEL_TRACKER = DEFAULT;
    public static final AnalyticsTracker CONFIRM_TRACKER = DEFAULT;
    public static final AnalyticsTracker PASSWORD_SET = DEFAULT;
    public static final AnalyticsTracker PASSWORD_SET_WITH_RESULT = DEFAULT;

    private AnalyticsTracker() {
    }

    public static void trackEvent(String category, String action, String label, String pageType, long value) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = category;
        event.setAction(action);
        event.setProperty(label, "label");
        event.setProperty(pageType, "page_type");
        event.setProperty(value, "value");
        event.report();
    }

    /** Gives the event the properties that every privacy event carries, before it is reported. */
    public static AnalyticsEvent invoke(AnalyticsEvent event) {
        if (event.category == null) {
            event.category = "PrivacyFolder";
        }
        return event;
    }

    public static void flush() {
    }
}
