package app.core;

import android.app.Activity;
import android.app.Application;

/**
 * Activity helpers shared by many screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Lets a process that skips the main set-up still track its activities. */
    public static void init() {
        ((Application) AppGlobals.appContext).registerActivityLifecycleCallbacks(ActivityHelper.lifecycleTracker);
    }

    /** An activity that is gone or going can no longer show anything. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isInvalid(activity);
    }
}
