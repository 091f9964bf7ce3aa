package app.core;

import android.app.Activity;
import android.content.Intent;

import com.tordevio.larkplayer.module.other.setting.BatteryGuideActivity;

/**
 * Opens the guide that asks the user to let the app play in the background without battery
 * optimizations.
 */
public final class PermissionGuide {
    private PermissionGuide() {
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, BatteryGuideActivity.class));
    }
}
