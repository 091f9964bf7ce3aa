package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The general preferences, opened on first use: the first day of use, the remote config state and
 * what a shared install link carried.
 */
public final class FirstRunPrefs {
    public static final SynchronizedLazy lazyPrefs = LazyFactory2.lazy(PreferenceProvider.GENERAL_PREFS::invoke);
    /** Set by the application when this process runs the app for the first time. */
    private static boolean firstRun;

    private FirstRunPrefs() {
    }

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) lazyPrefs.getValue();
    }

    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    public static void setFirstRun(boolean value) {
        firstRun = value;
    }

    public static boolean isFirstRun() {
        return firstRun;
    }

    /** The first run's time starts the first day of use. */
    public static void saveFirstRunTime(long time) {
        getPrefs().edit().putLong("key_first_day", time).apply();
    }

    /** Marks the user as one who came through an update of the app rather than a new install. */
    public static void markVersionUpdated() {
        getPrefs().edit().putBoolean("key_dau_update", true).apply();
    }

    /** True within 24 hours of the first run; false when it is unknown. */
    public static boolean isFirstDay() {
        long firstDay = getPrefs().getLong("key_first_day", 0L);
        return firstDay != 0L && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstDay) == 0L;
    }

    /** The device id and version code of the install that shared the link to this one. */
    public static Map getShareInfo() {
        SharedPreferences prefs = getPrefs();
        HashMap info = new HashMap();
        info.put("share_device_id", prefs.getString("share_device_id", null));
        info.put("share_version_code", prefs.getString("share_version_code", null));
        return info;
    }
}
