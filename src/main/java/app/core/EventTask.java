package app.core;

import android.os.Bundle;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzce;

/**
 * Sends one event to the measurement service: an app event (origin, name, params), a health report
 * with a payload, or, when the payload is a ResultHolder2, the query for the maximum number of user
 * properties whose answer goes to that holder.
 */
public final class EventTask extends AppTask {
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;
    public final Object payload;
    public final boolean appEvent;

    public EventTask(AppTracker tracker, String origin, String name, Bundle params, boolean fromApp) {
        super(tracker, true);
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
        this.payload = null;
        this.appEvent = true;
    }

    /** A health report is sent without error reporting, so a failing report never posts another. */
    public EventTask(AppTracker tracker, String name, Object payload) {
        super(tracker, payload instanceof ResultHolder2);
        this.origin = null;
        this.name = name;
        this.params = null;
        this.fromApp = false;
        this.payload = payload;
        this.appEvent = false;
    }

    @Override
    public final void initialize() throws Exception {
        if (appEvent) {
            tracker.remoteConfig.logEvent(origin, name, params, fromApp, true, timestamp);
            return;
        }
        if (payload instanceof ResultHolder2) {
            final ResultHolder2 holder = (ResultHolder2) payload;
            tracker.remoteConfig.getMaxUserProperties(name, new zzce() {
                @Override
                public void zze(Bundle bundle) {
                    holder.send(bundle);
                }
            });
            return;
        }
        tracker.remoteConfig.logHealthData(5, name, ObjectWrapper.wrap(payload), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
    }

    @Override
    public final void onError() {
        if (payload instanceof ResultHolder2) {
            ((ResultHolder2) payload).send(null);
        }
    }
}
