package app.core;

/** The app's ultimate-reset state, as stored in the preferences ("" before any reset). */
public final class ResetStateProvider {
    public static String getState() {
        return AppPrefs.getStringPref("key_ultimate_reset_state");
    }
}
