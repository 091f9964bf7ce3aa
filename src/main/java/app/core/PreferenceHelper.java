package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.core.os.BundleCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The privacy folder's lock settings, kept in the "privacy_config" store: the password and whether
 * it is in use, fingerprint use, the security email and the first-run flags.
 */
public final class PreferenceHelper {

    /**
     * Set when the app goes to the background, so that the folder page asks for the password
     * again when it is shown next.
     */
    public static boolean shouldCheckLock;

    private static PrefsEditor preferences;

    private PreferenceHelper() {
    }

    public static synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = new PrefsEditor(AppGlobals.getAppContext(), "privacy_config");
        }
        return preferences;
    }

    public static String getSavedPassword() {
        return getPreferences().getString("privacy_password", "");
    }

    public static void setSavedPassword(String password) {
        getPreferences().edit().putString("privacy_password", password).apply();
    }

    public static void setPasswordEnabled(boolean enabled) {
        getPreferences().edit().putBoolean("use_password", enabled).apply();
    }

    /** Locked when the password is switched on and one is saved. */
    public static boolean isPrivacyLocked() {
        return getPreferences().getBoolean("use_password", false) && !TextUtils.isEmpty(getSavedPassword());
    }

    public static String getSecurityEmail() {
        return getPreferences().getString("security_email", "");
    }

    public static void onEnterBackground() {
        shouldCheckLock = true;
    }

    /** The device has biometric hardware that apps may use, enrolled or not. */
    public static boolean isFingerprintSupported() {
        int status = BiometricManager.from(AppGlobals.getAppContext())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                && status != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED;
    }

    /** A fingerprint can be checked now: the hardware is there and one is enrolled. */
    public static boolean isFingerprintAvailable() {
        return BiometricManager.from(AppGlobals.getAppContext())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * The media that another app sent to be locked in: the stream of a SEND, the streams of a
     * SEND_MULTIPLE, and nothing for any other action.
     */
    public static List<Uri> getActionItems(Bundle arguments, String action) {
        if (arguments == null) {
            return Collections.emptyList();
        }
        if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = BundleCompat.getParcelable(arguments, Intent.EXTRA_STREAM, Uri.class);
            return uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri);
        }
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uris = BundleCompat.getParcelableArrayList(arguments, Intent.EXTRA_STREAM, Uri.class);
            return uris == null ? Collections.<Uri>emptyList() : uris;
        }
        return Collections.emptyList();
    }
}
