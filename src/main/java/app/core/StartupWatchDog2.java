package app.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * Watches the start of the app: the elapsed-realtime stamps of the application's start and end,
 * and a record of the first activity that the start opens.
 */
public final class StartupWatchDog2 extends BaseActivityCallbacks {
    public static final PropertyRef[] PROPERTIES = {() -> "applicationStartTime", () -> "applicationEndTime"};
    public static final PropertyStore applicationStartTimeStore = new PropertyStore();
    public static final PropertyStore applicationEndTimeStore = new PropertyStore();
    public static Banner startupInfo;
    public static final StartupWatchDog2 INSTANCE = new StartupWatchDog2();

    private StartupWatchDog2() {
        applicationStartTimeStore.value = 0L;
        applicationEndTimeStore.value = 0L;
    }

    public static long getApplicationStartTime2() {
        return ((Number) applicationStartTimeStore.getValue(PROPERTIES[0])).longValue();
    }

    /** Only the first activity of the start gets a record. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (startupInfo == null) {
            startupInfo = new Banner(activity.hashCode());
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Banner banner = startupInfo;
        if (banner != null && banner.activityId == activity.hashCode()) {
            banner.hidden = true;
        }
    }
}
