package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzce;

/**
 * Asks the measurement service for one value; the answer, or null on failure, goes to the holder.
 * kind: 0 current screen name, 1 app instance id, 2 a new event id, 3 current screen class, any
 * other the Google app id.
 */
public final class ReadTask extends AppTask {
    public final ResultHolder2 holder;
    public final int kind;

    public ReadTask(AppTracker tracker, ResultHolder2 holder, int kind) {
        super(tracker, true);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void initialize() throws Exception {
        zzce receiver = new zzce() {
            @Override
            public void zze(Bundle bundle) {
                holder.send(bundle);
            }
        };
        switch (this.kind) {
            case 0:
                tracker.remoteConfig.getCurrentScreenName(receiver);
                return;
            case 1:
                tracker.remoteConfig.getAppInstanceId(receiver);
                return;
            case 2:
                tracker.remoteConfig.generateEventId(receiver);
                return;
            case 3:
                tracker.remoteConfig.getCurrentScreenClass(receiver);
                return;
            default:
                tracker.remoteConfig.getGmpAppId(receiver);
        }
    }

    @Override
    public final void onError() {
        holder.send(null);
    }
}
