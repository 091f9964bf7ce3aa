/*
 * Guards for a measurement component: initialize() may run only once and then notifies the
 * component, after which checkInitialized() passes; checkOnWorkerThread() rejects any call made on
 * the main looper's thread.
 */
package app.core;

import android.os.Looper;

/**
 * The measurement part that makes its network requests; usable once initialize() ran.
 */
public final class NetworkFetcher {
    public final Object component;
    public boolean initialized;

    public NetworkFetcher(MeasurementComponent component) {
        this.component = component;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set before the component is notified, so a second initialize() still fails
        // even if that notification throws.
        initialized = true;
        ((MeasurementComponent) component).onComponentInitialized();
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
