package app.core;

/** The analytics event tracker; events go out as they are reported, so there is no queue to flush. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
