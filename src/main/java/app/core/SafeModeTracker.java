package app.core;

import android.app.Activity;

/**
 * Counts started activities for safe mode. When the last one stops, listener gets
 * (true, whether that activity is finishing).
 */
public final class SafeModeTracker extends BaseActivityCallbacks {
    public TwoArgFunction listener;
    private int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        TwoArgFunction callback = listener;
        if (startedCount == 0 && callback != null) {
            callback.invoke(Boolean.TRUE, Boolean.valueOf(activity.isFinishing()));
        }
    }
}
