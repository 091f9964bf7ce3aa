package app.core;

import android.app.Activity;

/**
 * Runs when the notification guide's action is taken: asks for the notification permission, or
 * opens the app's notification settings where it can't be asked for. The guide count goes with the
 * request as its item type.
 */
public final class GuideCallback implements UiCallback {
    public final PushGuideManager manager;
    public final Activity activity;
    public final int guideCount;

    public GuideCallback(PushGuideManager manager, Activity activity, int guideCount) {
        this.manager = manager;
        this.activity = activity;
        this.guideCount = guideCount;
    }

    @Override
    public final void invoke() {
        AppVersions.requestNotificationPermission(activity, null, guideCount, null);
    }
}
