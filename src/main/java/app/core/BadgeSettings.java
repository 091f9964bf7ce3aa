package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher badge state, kept in the "pref_badger_info" preferences. notifyTime is when the
 * count was last cleared in this process: notifications from before it no longer count.
 */
public final class BadgeSettings {
    public int count;
    public long notifyTime;

    public BadgeSettings() {
        this.count = getPreferences().getInt("key_notify_badger_count", 0);
    }

    public final SharedPreferences getPreferences() {
        return AppGlobals.appContext.getSharedPreferences("pref_badger_info", Context.MODE_PRIVATE);
    }

    /** Changes the count by delta, never below 0, and returns the new count. */
    public final synchronized int addCount(int delta) {
        count = Math.max(0, count + delta);
        getPreferences().edit().putInt("key_notify_badger_count", count).apply();
        return count;
    }

    public final int getBadgeCount() {
        return count;
    }

    public final boolean isShortcutVisible() {
        return getPreferences().getBoolean("key_shortcut_visible", false);
    }

    public static long shiftByHours(long time, int hours) {
        return time + hours * 3600000L;
    }
}
