/*
 * Keeps one lazily created instance whose sync reads the stored token and writes it to the
 * analytics profile under fcm_token. Empty tokens and the token already written are skipped.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the stored FCM token into the analytics user profile, once per token value.
 */
public final class FcmTokenSync {
    /**
     * Volatile so that the double-checked creation in getInstance shows other threads a fully
     * built instance.
     */
    public static volatile FcmTokenSync instance;
    public String syncedToken;

    public static FcmTokenSync getInstance() {
        if (instance == null) {
            synchronized (FcmTokenSync.class) {
                if (instance == null) {
                    instance = new FcmTokenSync();
                }
            }
        }
        return instance;
    }

    public final synchronized void sync() {
        String token = AppPrefs.getStringSafely();
        if (TextUtils.isEmpty(token) || TextUtils.equals(token, this.syncedToken)) {
            return;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put("fcm_token", token);
            Analytics2.getInstance().profileSet(profile);
            // Recorded only after profileSet returns, so a JSONException leaves it unchanged and
            // the next sync tries the same token again.
            this.syncedToken = token;
        } catch (JSONException e) {
            SystemUtils.reportCaughtException(e);
        }
    }
}
