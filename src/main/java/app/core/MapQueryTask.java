package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzce;

/**
 * Asks the measurement service for the user properties of an origin and name prefix, internal ones
 * included when includeInternal is set; the answer, or null on failure, goes to the holder.
 */
public final class MapQueryTask extends AppTask {
    public final String origin;
    public final String namePrefix;
    public final boolean includeInternal;
    public final ResultHolder2 holder;

    public MapQueryTask(AppTracker tracker, String origin, String namePrefix, boolean includeInternal, ResultHolder2 holder) {
        super(tracker, true);
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.includeInternal = includeInternal;
        this.holder = holder;
    }

    @Override
    public final void initialize() throws Exception {
        tracker.remoteConfig.getUserProperties(origin, namePrefix, includeInternal, new zzce() {
            @Override
            public void zze(Bundle bundle) {
                holder.send(bundle);
            }
        });
    }

    @Override
    public final void onError() {
        holder.send(null);
    }
}
