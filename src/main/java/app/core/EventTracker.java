package app.core;

import android.util.Log;

/** The analytics event tracker; events go out as they are reported, so there is no queue to flush. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }

    /**
     * Reports a view of the screen at path with the event's properties. No analytics service is
     * attached in this build, so the event goes to the debug log.
     */
    public void trackEvent(String path, ReportBuilder event) {
        event.setProperty(path, "screen_name");
        if (Log.isLoggable("Analytics", Log.DEBUG)) {
            Log.d("Analytics", event.toString());
        }
    }
}
