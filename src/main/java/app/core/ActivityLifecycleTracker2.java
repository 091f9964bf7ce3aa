/*
 * Tracks the app's activities through the lifecycle callbacks it overrides, each of which calls
 * the superclass first. activityStack holds live activities, most recent first: creation pushes an
 * activity to index 0, resume moves it back to index 0 and destroy removes it. Each of these holds
 * the list's lock, so getActivityAt can read it from other threads. isBackground flips on the
 * first start after a background period and on a stop that ActivityHelper reports as background,
 * and each flip runs dispatchVisibilityChange to stamp times and notify listeners.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityLifecycleTracker2 extends BaseActivityCallbacks {
    /**
     * Set on every resume and cleared on pause only when the pausing activity is the stored one,
     * so a late pause of an older activity leaves a newer one in place.
     */
    public Activity currentActivity;
    /**
     * Local class names keyed by activity hashCode; two live activities with equal hash codes
     * share one slot.
     */
    public final SparseArray activityNames = new SparseArray();
    /**
     * Class and wall-clock time of the latest pause, kept in the next and bits fields; createdInfo
     * holds the same pair for the latest creation.
     */
    public final LongBitArray pausedInfo = new LongBitArray(3);
    public final LongBitArray createdInfo = new LongBitArray(3);
    /**
     * Starts true, so the first onActivityStarted counts as coming to the foreground and
     * dispatches.
     */
    public boolean isBackground = true;
    public final ArrayList activityStack = new ArrayList();
    public long foregroundStartTime = 0l;
    /**
     * Set only when entering the foreground after foregroundStartTime has been stamped; stamped at
     * 10000 and back in the foreground at 14000 gives 4000.
     */
    public long foregroundDuration = 0l;
    public long backgroundStartTime = 0l;
    /** Starts of the app in this process; the application counts its own launch. */
    public long sessionCount;
    /**
     * Must hold only BadgeUpdater objects, because dispatchVisibilityChange casts each element.
     */
    public final ArrayList visibilityListeners = new ArrayList();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        super.onActivityCreated(activity, bundle);
        createdInfo.next = activity.getClass();
        createdInfo.bits = System.currentTimeMillis();
        synchronized (activityStack) {
            activityStack.add(0, activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        pausedInfo.next = activity.getClass();
        pausedInfo.bits = System.currentTimeMillis();
        if (this.currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        currentActivity = activity;

        synchronized (activityStack) {
            if (activityStack.size() > 0) {
                String localClassName = ((Activity) activityStack.get(0)).getLocalClassName();
                String simpleName = ((Activity) activityStack.get(0)).getClass().getSimpleName();
                if (!activity.getLocalClassName().equals(localClassName)) {
                    ActivityHelper.getTrackedActivityNames().contains(simpleName);
                }
            }

            // the resumed activity moves to the top of the stack
            activityStack.remove(activity);
            activityStack.add(0, activity);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        this.activityNames.put(activity.hashCode(), activity.getLocalClassName());
        if (this.isBackground) {
            new WeakReference<>(activity);
            this.isBackground = false;
            this.dispatchVisibilityChange();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        this.activityNames.remove(activity.hashCode());
        // The assignment stores ActivityHelper's answer either way, but only a switch to
        // background notifies listeners.
        if (this.isBackground = ActivityHelper.isAppInBackground()) {
            this.dispatchVisibilityChange();
        }
    }

    /** Records the foreground/background timestamps and notifies the listeners. */
    public final void dispatchVisibilityChange() {
        if (!this.isBackground) {
            if (this.foregroundStartTime != 0L) {
                this.foregroundDuration = System.currentTimeMillis() - this.foregroundStartTime;
            }
            this.backgroundStartTime = System.currentTimeMillis();
        } else {
            if (this.backgroundStartTime != 0L) {
                System.currentTimeMillis();
            }
            this.foregroundStartTime = System.currentTimeMillis();
        }

        Iterator iterator = this.visibilityListeners.iterator();

        while (iterator.hasNext()) {
            BadgeUpdater listener = (BadgeUpdater) iterator.next();
            listener.onBackgroundChanged(isBackground);
        }

    }

    public final Activity getActivityAt(int i) {
        synchronized (activityStack) {
            // Index 0 is the most recently created or resumed activity; an i past the end gives
            // null, and i must not be negative.
            return this.activityStack.size() <= i ? null : (Activity) this.activityStack.get(i);
        }
    }

}
