package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Start-up cost timing: while it is enabled, each start-up task's CostTimeRecord is kept in timeMap
 * under the task's class key.
 */
public final class StartupTimer {
    public static final ConcurrentHashMap timeMap = new ConcurrentHashMap();
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
