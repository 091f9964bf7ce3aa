package app.core;

import android.content.SharedPreferences;

import com.tordevio.larkplayer.module.base.widget.LPSwitch;
import com.tordevio.larkplayer.module.other.setting.NotificationSettingFragment;

/**
 * Click handler of the notification settings page: a switch that was clicked stores its new state
 * under its preference key, or asks for the notification permission first.
 */
public class NotificationSettingsListener {
    public final NotificationSettingFragment fragment;

    public NotificationSettingsListener(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onSwitchClick(LPSwitch view, String key) {
        // While the system blocks the app's notifications, a switch turned on stays off: the
        // permission is requested and the page turns all switches on once it is granted.
        if (view.isChecked() && !AppUtils3.areNotificationsEnabled()) {
            view.setChecked(false);
            fragment.setPendingEnableRequest(key);
            AppVersions.requestNotificationPermission(fragment.requireActivity(), null, null, null);
            return;
        }
        ((SharedPreferences) PreferencesProvider.INSTANCE.invoke()).edit().putBoolean(key, view.isChecked()).apply();
    }
}
