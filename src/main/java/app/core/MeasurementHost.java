package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The measurement part that follows activity resumes and pauses: it holds the owning component,
 * the session state, the pending pause task, the event relay and the activity tracker, all
 * created once the component attaches it.
 */
public final class MeasurementHost {
    public final Object component;
    public final Object owner;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SessionTracker sessionState;
    public ObjectHolder holder;
    public PlaybackEventRelay eventRelay;
    public ActivityTracker activityTracker;
    public boolean initialized;

    public MeasurementHost(Object component) {
        this.component = component;
        this.owner = component;
    }

    /**
     * Parts may be used only after the component has initialized them.
     */
    public final void requireInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void requireMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    /** Work of the host runs on the component's worker thread only. */
    public final void verifyThread() {
        ((MeasurementComponent) component).scheduler.checkOnWorkerThread();
    }

    public final void ensureReady() {
        requireInitialized();
    }

    public final void ensureActive() {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
