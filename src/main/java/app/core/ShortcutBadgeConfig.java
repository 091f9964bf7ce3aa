package app.core;

import java.util.Calendar;

/**
 * The "shortcut_badger_config" remote setting: whether the shortcut badge may show, how often, and
 * the hours of the day it may show in. prepare() turns the hours into today's window, startTime to
 * endTime in milliseconds.
 */
public final class ShortcutBadgeConfig {
    public boolean enable;
    public int maxShowCount;
    public int startHour;
    public int endHour;
    public transient long startTime;
    public transient long endTime;

    public final boolean isEnabled() {
        return enable;
    }

    public final int getMaxShowCount() {
        return maxShowCount;
    }

    public final void prepare() {
        startTime = todayAt(startHour);
        endTime = todayAt(endHour);
    }

    public final boolean isInShowWindow(long time) {
        return startTime <= time && time <= endTime;
    }

    public final boolean isBeforeShowWindow(long time) {
        return time < startTime;
    }

    public final boolean isAfterShowWindow(long time) {
        return time > endTime;
    }

    private static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
