package app.core;

import android.app.Activity;

/**
 * Whether an activity can still take UI work.
 */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    /** True for a missing activity and for one that is finishing or destroyed. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
