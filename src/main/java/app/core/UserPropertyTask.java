package app.core;

import android.os.Bundle;

/**
 * Clears the conditional user property of the name and origin on the measurement service.
 */
public final class UserPropertyTask extends AppTask {
    public final String name;
    public final String origin;
    public final Bundle params;

    public UserPropertyTask(AppTracker tracker, String name, String origin, Bundle params) {
        super(tracker, true);
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void initialize() throws Exception {
        tracker.remoteConfig.clearConditionalUserProperty(name, origin, params);
    }
}
