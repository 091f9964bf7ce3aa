/*
 * Eight singletons share one class and choose their behavior by index. getPreferences maps index 0
 * to "general_preference", 2 to "lp_message_preference", 4 to "permission_config" and every other
 * index to "user_preference". invoke returns preferences for 0, 2, 4 and 7 and something else for
 * the rest, so a constant's name does not tell what it returns.
 */
package app.core;

import android.content.SharedPreferences;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceProvider extends Lambda implements Function0, NoArgFunction {
    public final int index;
    public static final PreferenceProvider GENERAL_PREFS = new PreferenceProvider(0);
    public static final PreferenceProvider SESSION_PROVIDER = new PreferenceProvider(1);
    public static final PreferenceProvider MESSAGE_PREFS = new PreferenceProvider(2);
    public static final PreferenceProvider FEATURE_PROVIDER = new PreferenceProvider(3);
    public static final PreferenceProvider PERMISSION_PREFS = new PreferenceProvider(4);
    public static final PreferenceProvider PUSH_CONFIG = new PreferenceProvider(5);
    public static final PreferenceProvider THEME_SWITCH = new PreferenceProvider(6);
    public static final PreferenceProvider USER_PREFS = new PreferenceProvider(7);

    public PreferenceProvider(int i) {
        // The superclass argument 0 is the function's arity, matching Function0.
        super(0);
        this.index = i;
    }

    public final SharedPreferences getPreferences() {
        LarkPlayerApplication larkPlayerApplication;
        switch (this.index) {
            case 0:
                LarkPlayerApplication larkPlayerApplication2 = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullExpressionValue(larkPlayerApplication2, "getAppContext(...)");
                return AppUtils2.getPrefs(larkPlayerApplication2, "general_preference");
            // Indexes 1, 3, 5, 6 and 7 all fall through to "user_preference".
            case 1:
            case 3:
            default:
                larkPlayerApplication = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullExpressionValue(larkPlayerApplication, "getAppContext(...)");
                return AppUtils2.getPrefs(larkPlayerApplication, "user_preference");
            case 2:
                LarkPlayerApplication larkPlayerApplication3 = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullExpressionValue(larkPlayerApplication3, "getAppContext(...)");
                return AppUtils2.getPrefs(larkPlayerApplication3, "lp_message_preference");
            case 4:
                LarkPlayerApplication larkPlayerApplication4 = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullExpressionValue(larkPlayerApplication4, "getAppContext(...)");
                return AppUtils2.getPrefs(larkPlayerApplication4, "permission_config");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Example: SESSION_PROVIDER (1) builds a new RemoteConfigCallback on every call, and
            // FEATURE_PROVIDER (3) builds a new PushGuideManager.
            case 1:
                return new RemoteConfigCallback();
            case 2:
                return getPreferences();
            case 3:
                return new PushGuideManager();
            case 4:
                return getPreferences();
            // Index 5 returns a notification id, and index 6 returns whether the named feature
            // flag is enabled.
            case 5:
                return NotificationIds.idOf("lp_push_per_notification");
            case 6:
                return FeatureFlags2.INSTANCE.isEnabled("player_switch_opaque_theme");
            // Reached for indexes 0 and 7, which give general and user preferences.
            default:
                return getPreferences();
        }
    }
}
