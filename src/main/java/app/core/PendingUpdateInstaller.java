package app.core;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Installs an in-app update that finished downloading while the app was in the background, once
 * the app comes back to the foreground.
 */
public final class PendingUpdateInstaller implements BadgeUpdater {
    public final AppUpdateManager appUpdateManager;

    public PendingUpdateInstaller(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onBackgroundChanged(boolean isBackground) {
        if (!isBackground && AppUtils2.notchFlagN) {
            AppUtils2.notchFlagN = false;
            appUpdateManager.completeUpdate();
            Analytics3.logTechStatistics("install_start", "background_switch");
        }
    }
}
