package app.core;

/**
 * Settings of the current player screen: where the playing item was started from (playSource)
 * and its position in that list (playPosition). One shared instance, from PlayerSettingsProvider.
 */
public class PlayerSettings {
    public String playSource;
    public String playPosition;

    public static PlayerSettings getInstance() {
        return PlayerSettingsProvider.instance.get();
    }

    /** Whether a video keeps playing in the floating window when the player is left. */
    public static boolean isAutoFloating() {
        return AppPrefs.getAutoFloating();
    }

    public static void setAutoFloating(boolean autoFloating) {
        AppPrefs.setAutoFloating(autoFloating);
    }
}
