package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Keys of the events that are reported only once while the process lives. */
public final class OneTimeFlags {
    public static final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    private OneTimeFlags() {
    }

    public static boolean isSet(String key) {
        return Boolean.TRUE.equals(flags.get(key));
    }
}
