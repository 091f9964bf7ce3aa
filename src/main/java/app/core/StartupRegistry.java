package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The start-up tasks known by their class key.
 */
public final class StartupRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
