package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzch;

/**
 * Hands a listener to the measurement service as a binder: each event that the service logs is
 * passed on to the listener, and the listener's identity hash tells registrations apart.
 */
public final class EventListenerWrapper extends zzch {
    public final AppEventListener listener;

    public EventListenerWrapper(AppEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final int zzd() {
        return System.identityHashCode(this.listener);
    }

    @Override
    public final void zze(String origin, String name, Bundle params, long timestamp) {
        this.listener.onEvent(timestamp, params, origin, name);
    }
}
