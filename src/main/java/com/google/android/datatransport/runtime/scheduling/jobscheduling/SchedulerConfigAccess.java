package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Reaches the delays of a scheduler config value, which the library keeps package-private.
 */
public final class SchedulerConfigAccess {
    private SchedulerConfigAccess() {
    }

    public static long getDelta(SchedulerConfig.ConfigValue value) {
        return value.getDelta();
    }

    public static long getMaxAllowedDelay(SchedulerConfig.ConfigValue value) {
        return value.getMaxAllowedDelay();
    }
}
