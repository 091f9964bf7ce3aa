package app.core;

import android.os.Bundle;

/**
 * Hands one value to the measurement service. kind: 0 begins the exposure of the ad unit named by
 * value, 1 ends it, any other sets the conditional user property that value holds.
 */
public final class WriteTask extends AppTask {
    public final Object value;
    public final int kind;

    public WriteTask(AppTracker tracker, Object value, int kind) {
        super(tracker, true);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void initialize() throws Exception {
        switch (this.kind) {
            case 0:
                tracker.remoteConfig.beginAdUnitExposure((String) value, elapsedRealtime);
                return;
            case 1:
                tracker.remoteConfig.endAdUnitExposure((String) value, elapsedRealtime);
                return;
            default:
                tracker.remoteConfig.setConditionalUserProperty((Bundle) value, timestamp);
        }
    }
}
