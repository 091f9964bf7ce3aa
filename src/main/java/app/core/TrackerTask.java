package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzce;

/**
 * kind 0 asks the measurement service for the app instance id, delivered to a ResultHolder2 (an
 * empty result when the request cannot run); kind 1 registers an event listener with the service.
 * Subclasses bring their own work.
 */
public class TrackerTask extends AppTask {
    public final int kind;
    public final Object value;

    public TrackerTask(AppTracker tracker, boolean reportErrors) {
        super(tracker, reportErrors);
        this.kind = -1;
        this.value = null;
    }

    public TrackerTask(AppTracker tracker, Object value, int kind) {
        super(tracker, true);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void initialize() throws Exception {
        switch (this.kind) {
            case 0: {
                final ResultHolder2 holder = (ResultHolder2) this.value;
                // The service answers through a binder; its bundle goes to the holder.
                this.tracker.remoteConfig.getAppInstanceId(new zzce() {
                    @Override
                    public void zze(Bundle bundle) {
                        holder.send(bundle);
                    }
                });
                return;
            }
            default:
                this.tracker.remoteConfig.registerOnMeasurementEventListener((EventListenerWrapper) this.value);
                return;
        }
    }

    @Override
    public void onError() {
        if (this.kind == 0) {
            ((ResultHolder2) this.value).send(null);
        }
    }
}
