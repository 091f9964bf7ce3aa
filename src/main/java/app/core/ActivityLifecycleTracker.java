/*
 * Tracks how many activities are started so the app can tell when it goes to the background and
 * when it comes back. A single shared tracker comes from getInstance. Each start raises
 * startedCount and each stop lowers it. When the count falls to zero or below, stoppedFlag is set
 * and PreferenceHelper.onEnterBackground runs once. The next start that brings the count back to
 * one clears the flag. Every callback also builds a text with the activity's class name and hash
 * code.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleTracker extends BaseActivityCallbacks {
    public static ActivityLifecycleTracker instance;
    public int startedCount;
    public boolean stoppedFlag;

    /**
     * Creation happens under the class lock, so concurrent first calls still produce one tracker.
     */
    public static ActivityLifecycleTracker getInstance() {
        synchronized (ActivityLifecycleTracker.class) {
            if (instance == null) {
                ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker();
                activityLifecycleTracker.startedCount = 0;
                activityLifecycleTracker.stoppedFlag = false;
                instance = activityLifecycleTracker;
            }
        }
        return instance;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        StringBuilder sb = new StringBuilder("onActivityCreated(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        StringBuilder sb = new StringBuilder("onActivityDestroyed(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        StringBuilder sb = new StringBuilder("onActivityPaused(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        StringBuilder sb = new StringBuilder("onActivityResumed(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        StringBuilder sb = new StringBuilder("onActivitySaveInstanceState(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the start that takes the count to exactly 1 after a background transition clears
        // the flag. For example, with count 0 and the flag set, a start gives count 1 and clears
        // it, while a second start (count 2) changes nothing.
        int count = this.startedCount + 1;
        this.startedCount = count;
        if (count == 1 && this.stoppedFlag) {
            SystemUtils.isDebugLoggerEnabled();
            this.stoppedFlag = false;
        }
        StringBuilder sb = new StringBuilder("onActivityStarted(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The test is count <= 0 rather than == 0, so a stop with no matching start still counts
        // as background. The flag keeps onEnterBackground from running again while the count stays
        // at or below zero. For example, with two started activities, the first stop gives 1 and
        // does nothing, and the second gives 0 and triggers it once.
        int count = this.startedCount - 1;
        this.startedCount = count;
        if (count <= 0 && !this.stoppedFlag) {
            this.stoppedFlag = true;
            PreferenceHelper.onEnterBackground();
            SystemUtils.isDebugLoggerEnabled();
        }
        StringBuilder sb = new StringBuilder("onActivityStopped(), activity = ");
        sb.append(activity.getClass().getName());
        sb.append(" hash =");
        sb.append(activity.hashCode());
    }
}
