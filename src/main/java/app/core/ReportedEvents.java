package app.core;

import java.util.HashMap;

/**
 * The keys of events already reported in this process; an event whose key is here is not
 * reported again.
 */
public final class ReportedEvents {
    public static final HashMap keys = new HashMap();

    private ReportedEvents() {
    }

    public static boolean contains(String key) {
        return keys.containsKey(key);
    }
}
