package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The safe-mode state kept across launches, in the "SafeModeSpUtils" preferences. Writes are
 * committed at once, since a crash may follow them.
 */
public final class SharedPreferencesHolder {
    public static int firstVersionCode;
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = AppGlobals.appContext.getSharedPreferences("SafeModeSpUtils", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static int getCrashStartCount() {
        return getPrefs().getInt("crash_start_count", 0);
    }

    public static void setCrashStartCount(int count) {
        getPrefs().edit().putInt("crash_start_count", count).commit();
    }

    /** 1 when the previous start crashed, 2 when it did not, 0 when unknown. */
    public static int getPreviousStartCrash() {
        return getPrefs().getInt("previous_start_crash", 0);
    }

    public static void setLastSafeModeStatus(int status) {
        getPrefs().edit().putInt("last_safe_mode_status", status).commit();
    }

    public static void setLastStartupResult(int result) {
        getPrefs().edit().putInt("last_startup_result", result).commit();
    }

    public static void setLastVersionCode(int versionCode) {
        getPrefs().edit().putInt("last_app_version_code", versionCode).commit();
    }

    public static void setSafeModeReason(int reason) {
        getPrefs().edit().putInt("safe_mode_reason", reason).commit();
    }

    public static void setCrashFixEvent(int event) {
        getPrefs().edit().putInt("crash_fix_event", event).commit();
    }

    public static void setEnterReason(int reason) {
        getPrefs().edit().putInt("safe_mode_enter_reason", reason).commit();
    }

    /** A new version starts with no safe-mode history: its crashes say nothing of the new code. */
    public static void resetOnUpgrade() {
        getPrefs().edit()
                .putInt("last_safe_mode_status", 0)
                .putInt("crash_start_count", 0)
                .putInt("last_startup_result", 3)
                .commit();
    }
}
