/*
 * Immutable settings object whose constructor uses a default mask: each set bit of mask replaces
 * one argument with its default. initialized has no parameter of its own; it is the main-process
 * check when bit 4 is set and false otherwise.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

public final class SyncConfig {
    public final long cacheDuration;
    public final boolean enabled;
    public final boolean initialized;
    public final boolean skipEmpty;
    public final int priority;
    public final Integer maxItems;
    public final long timestamp;
    public final AppHelper listener;

    public SyncConfig(long cacheDurationSec, boolean enabled, boolean skipEmpty, int priority,
                      Integer maxItems, long timestamp, AppHelper listener, int mask) {
        // Each bit of mask selects the default value for one argument.
        if ((mask & 1) != 0) {
            // 3600 seconds, one hour.
            cacheDurationSec = 3600L;
        }
        if ((mask & 2) != 0) {
            enabled = true;
        }
        boolean initialized = (mask & 4) != 0 ? AppUtils4.isMainProcess(LarkPlayerApplication.instance) : false;
        if ((mask & 8) != 0) {
            skipEmpty = false;
        }
        if ((mask & 16) != 0) {
            priority = 0;
        }
        if ((mask & 32) != 0) {
            // Uses enabled after its own default is applied. With mask 34 (bits 2 and 32) and
            // enabled passed as false, enabled becomes true and maxItems becomes 1.
            maxItems = enabled ? Integer.valueOf(1) : null;
        }
        // Bit 64 stamps the current wall-clock time in milliseconds instead of the passed
        // timestamp; bit 128 drops the listener.
        long time = (mask & 64) != 0 ? System.currentTimeMillis() : timestamp;
        AppHelper helper = (mask & 128) != 0 ? null : listener;
        this.cacheDuration = cacheDurationSec;
        this.enabled = enabled;
        this.initialized = initialized;
        this.skipEmpty = skipEmpty;
        this.priority = priority;
        this.maxItems = maxItems;
        this.timestamp = time;
        this.listener = helper;
    }

    public final int getPriority() {
        return priority;
    }

}
