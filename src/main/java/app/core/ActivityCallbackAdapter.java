/*
 * Forwards each activity lifecycle callback to tracker.remoteConfig by queuing an AppTask on the
 * tracker. Each task wraps the activity with ObjectWrapper and passes along the task's
 * elapsedRealtime. Most callbacks return as soon as the task is queued. Saving state instead
 * blocks the calling thread on a ResultHolder2, which the queued task fills either with the
 * service's bundle or with null when the task fails.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzce;

/**
 * Passes the application's activity lifecycle to the tracker's measurement service. Each event runs
 * as a task on the tracker's worker thread, stamped with the time it happened.
 */
public final class ActivityCallbackAdapter implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    /**
     * Supplies both the queue that runs each task and remoteConfig, which receives every event.
     */
    public final AppTracker tracker;

    public ActivityCallbackAdapter(int kind, AppTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // The activity parameter is final so the anonymous task can still wrap it when it runs on
        // the tracker's thread, after this callback has returned.
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                // savedInstanceState goes through unchanged, so it is null on a first creation.
                tracker.remoteConfig.onActivityCreated(ObjectWrapper.wrap(activity), savedInstanceState, elapsedRealtime);
            }
        });
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                tracker.remoteConfig.onActivityStarted(ObjectWrapper.wrap(activity), elapsedRealtime);
            }
        });
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                tracker.remoteConfig.onActivityResumed(ObjectWrapper.wrap(activity), elapsedRealtime);
            }
        });
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                tracker.remoteConfig.onActivityPaused(ObjectWrapper.wrap(activity), elapsedRealtime);
            }
        });
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                tracker.remoteConfig.onActivityStopped(ObjectWrapper.wrap(activity), elapsedRealtime);
            }
        });
    }

    /** Waits up to 50 ms for the service's state and adds it to the activity's saved state. */
    @Override
    public final void onActivitySaveInstanceState(final Activity activity, Bundle outState) {
        // Hands the bundle from the tracker's thread back to this callback's thread.
        final ResultHolder2 holder = new ResultHolder2();
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                tracker.remoteConfig.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), new zzce() {
                    @Override
                    public void zze(Bundle bundle) {
                        // The service answers through this zzce callback; its bundle is passed to
                        // the waiting caller.
                        holder.send(bundle);
                    }
                }, elapsedRealtime);
            }

            @Override
            public void onError() {
                // Sends null so the blocked caller still gets an answer when the call into the
                // service fails.
                holder.send(null);
            }
        });
        // Blocks this lifecycle callback for at most 50 ms while the queued task runs.
        Bundle state = holder.await(50L);
        // A null here, as sent by onError, leaves outState untouched.
        if (state != null) {
            outState.putAll(state);
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        tracker.execute(new AppTask(tracker, true) {
            @Override
            public void initialize() throws Exception {
                tracker.remoteConfig.onActivityDestroyed(ObjectWrapper.wrap(activity), elapsedRealtime);
            }
        });
    }
}
