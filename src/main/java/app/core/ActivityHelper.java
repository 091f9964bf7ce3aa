package app.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities as the lifecycle tracker sees them: the current and top activity, the
 * activity stack, and whether the app is in the background. The application registers
 * lifecycleTracker for activity callbacks.
 */
public final class ActivityHelper {
    public static final ActivityLifecycleTracker2 lifecycleTracker = new ActivityLifecycleTracker2();
    public static final ActivityLifecycleTracker2 activityStack = lifecycleTracker;

    /** Simple names of activities that do not count as a page change, such as RedirectActivity. */
    public static final ArrayList excludedActivities = new ArrayList();

    private ActivityHelper() {
    }

    public static ArrayList getTrackedActivityNames() {
        return excludedActivities;
    }

    // ---- activities ----

    /** The resumed activity, or else the most recent one. */
    public static Activity getCurrentActivity() {
        Activity activity = lifecycleTracker.currentActivity;
        return activity != null ? activity : lifecycleTracker.getActivityAt(0);
    }

    public static Activity currentActivity() { return getCurrentActivity(); }
    public static Activity getCurrent() { return getCurrentActivity(); }

    public static Activity getTopActivity() {
        return lifecycleTracker.getActivityAt(0);
    }

    public static Context getTopContext() {
        return getTopActivity();
    }

    public static Context currentContext() {
        return getCurrentActivity();
    }

    public static boolean hasTopActivity() {
        return getTopActivity() != null;
    }

    /** A copy of the activity stack, most recent first. */
    public static List<Activity> getActivities() {
        synchronized (lifecycleTracker.activityStack) {
            return new ArrayList<Activity>(lifecycleTracker.activityStack);
        }
    }

    // ---- foreground and background ----

    /** No activity of the app is started. */
    public static boolean isAppInBackground() {
        return lifecycleTracker.activityNames.size() == 0;
    }

    public static boolean isInBackground() { return isAppInBackground(); }
    public static boolean isAppRunningBackground() { return isAppInBackground(); }
    public static boolean isForeground() { return !isAppInBackground(); }
    public static boolean isInForeground() { return !isAppInBackground(); }
    public static boolean isAppForeground() { return !isAppInBackground(); }
    public static boolean isAppVisible() { return !isAppInBackground(); }
    public static boolean isActive() { return !isAppInBackground(); }

    /** A heads-up (high importance) notification is used only while no activity of the app is started. */
    public static boolean isHighImportanceAllowed() { return isAppInBackground(); }

    // ---- listeners told of foreground and background switches ----

    public static void registerCallback(BadgeUpdater listener) {
        lifecycleTracker.visibilityListeners.add(listener);
    }

    public static void registerListener(BadgeUpdater listener) { registerCallback(listener); }
    public static void addAppStateListener(BadgeUpdater listener) { registerCallback(listener); }
    public static void addListener(BadgeUpdater listener) { registerCallback(listener); }
}
