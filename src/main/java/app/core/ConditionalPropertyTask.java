package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzce;

/**
 * Asks the measurement service for the conditional user properties of an origin and name prefix;
 * the answer, or null on failure, goes to the holder.
 */
public final class ConditionalPropertyTask extends AppTask {
    public final String origin;
    public final String namePrefix;
    public final ResultHolder2 holder;

    public ConditionalPropertyTask(AppTracker tracker, String origin, String namePrefix, ResultHolder2 holder) {
        super(tracker, true);
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.holder = holder;
    }

    @Override
    public final void initialize() throws Exception {
        tracker.remoteConfig.getConditionalUserProperties(origin, namePrefix, new zzce() {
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
