/*
 * Forwards the lifecycle events of one Activity to an ActivityStateCallback and removes itself
 * once that Activity is destroyed. Each callback compares the reported Activity with the watched
 * one by identity, so events from other activities do nothing. Pause calls onPaused, and destroy
 * calls onDestroyed before unregistering from the Application.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final ActivityStateCallback owner;
    public final Application application;

    public ActivityWatcher(Activity activity, ActivityStateCallback owner, Application application) {
        this.activity = activity;
        this.owner = owner;
        this.application = application;
    }

    @Override public final void onActivityCreated(Activity src, Bundle bundle) {
        // For the watched activity this only dereferences owner, so a null owner throws here, and
        // no callback method is called.
        if (activity == src) owner.getClass();
    }

    @Override public final void onActivitySaveInstanceState(Activity src, Bundle bundle) {
    }

    @Override public final void onActivityStarted(Activity src) {
        if (activity == src) owner.getClass();
    }

    @Override public final void onActivityStopped(Activity src) {
        if (activity == src) owner.getClass();
    }

    @Override public final void onActivityResumed(Activity src) {
        if (activity == src) owner.getClass();
    }

    @Override public final void onActivityPaused(Activity src) {
        if (activity == src) owner.onPaused();
    }

    /**
     * Unregistering after onDestroyed stops further callbacks and drops the Application's
     * reference to this watcher and, through it, to the destroyed activity.
     */
    @Override public final void onActivityDestroyed(Activity src) {
        if (activity == src) {
            owner.onDestroyed();
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
