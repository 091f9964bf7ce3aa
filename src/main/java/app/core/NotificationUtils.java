package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tordevio.larkplayer.config.NotificationConfig;

/**
 * The push permission guide's frequency settings, from the "lp_push_permission_config" remote
 * value when it is set and valid, otherwise the defaults.
 */
public final class NotificationUtils {
    public static final NotificationConfig DEFAULT_CONFIG = defaultConfig();

    public static NotificationConfig defaultConfig() {
        NotificationConfig config = new NotificationConfig(2, 3, 30);
        config.setCloseWindow(7);
        return config;
    }

    public static NotificationConfig getNotificationConfig() {
        String json = AppPrefs.getConfigString("lp_push_permission_config", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                NotificationConfig config = new Gson().fromJson(json, NotificationConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return DEFAULT_CONFIG;
    }

    /**
     * Days after the user closed the guide during which it is not shown again.
     */
    public static int getCloseIntervalDays() {
        return getNotificationConfig().getCloseWindow();
    }
}
