package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Start-up timings: when the app started (null until known) and the cost of each start-up step,
 * by name, in the order the steps ran.
 */
public final class StartupCostTimesUtils {
    public static Long appStartTime;
    public static final Map<String, Long> costTimesMap = new LinkedHashMap<>();

    private StartupCostTimesUtils() {
    }
}
