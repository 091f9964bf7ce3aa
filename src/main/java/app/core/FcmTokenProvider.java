/*
 * For index 0, returns the string stored under "key.fcm_token" in the app preferences, or null
 * when unset; any other index returns null.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class FcmTokenProvider implements Function0 {
    public final int index;

    public FcmTokenProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ((PrefsEditor) AppPrefs.getPrefs()).prefs.getString("key.fcm_token", null);
            default:
                return null;
        }
    }
}
