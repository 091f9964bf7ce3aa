/*
 * Ties a request-manager reference to start and stop events through the shared RequestTracker2 for
 * the application context: onStart adds the listener and onStop removes it. The tracker's
 * connectivity monitor is registered when a listener is present and unregistered when the last one
 * leaves, and isPaused records whether it is registered. Every change happens while holding the
 * tracker's lock.
 */
package app.core;

import android.content.Context;

import java.util.Set;

public final class GlobalLifecycleListener implements com.bumptech.glide.manager.LifecycleListener {
    public final Context appContext;
    public final BooleanListener listener;

    public GlobalLifecycleListener(Context context, RequestManagerRef requestManagerRef) {
        // Keeps only the application context, so no reference to the passed activity or view
        // context is held.
        this.appContext = context.getApplicationContext();
        this.listener = requestManagerRef;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        RequestTracker2 requestTrackerRepository = RequestTracker2.get(this.appContext);
        BooleanListener booleanListener = this.listener;
        synchronized (requestTrackerRepository) {
            ((Set) requestTrackerRepository.requests).add(booleanListener);
            // Once a register call reports success, isPaused is true and later adds skip
            // registration. A false result leaves the flag false, so the next start tries again.
            if (!requestTrackerRepository.isPaused && !((Set) requestTrackerRepository.requests).isEmpty()) {
                requestTrackerRepository.isPaused = ((ConnectivityMonitorFactory) requestTrackerRepository.pendingRequests).register();
            }
        }
    }

    @Override
    public final void onStop() {
        RequestTracker2 requestTrackerRepository = RequestTracker2.get(this.appContext);
        BooleanListener booleanListener = this.listener;
        synchronized (requestTrackerRepository) {
            ((Set) requestTrackerRepository.requests).remove(booleanListener);
            // Unregisters only when a monitor is registered and the set is empty, e.g. two
            // listeners started and one stopped leaves it registered.
            if (requestTrackerRepository.isPaused && ((Set) requestTrackerRepository.requests).isEmpty()) {
                ((ConnectivityMonitorFactory) requestTrackerRepository.pendingRequests).unregister();
                requestTrackerRepository.isPaused = false;
            }
        }
    }
}
