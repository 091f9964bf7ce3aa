/*
 * Tracks the foreground activity in the static InitProvider.currentActivity field, which it shares
 * with InitProvider. As application lifecycle callbacks it acts only on resume, pause and destroy;
 * the other callbacks are empty.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordevio.hybrid.InitProvider;

/**
 * Keeps InitProvider.currentActivity on the activity in front: set on resume, cleared when that
 * activity pauses or goes away. kind 0 is the provider's own registration.
 */
public final class InitLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Object owner;

    public InitLifecycleCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        InitProvider.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the pausing activity is the recorded one, so a late pause does not wipe
        // a newer activity already set by its resume.
        if (InitProvider.currentActivity == activity) {
            InitProvider.currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroy repeats the check so a finished activity is not left recorded if its pause did
        // not clear it.
        if (InitProvider.currentActivity == activity) {
            InitProvider.currentActivity = null;
        }
    }
}
