/*
 * Gives windows and periods by index. The default navigation steps through window indices in order
 * and ignores shuffle, and subclasses may override it.
 */
package app.core;

/**
 * The structure of the media being played: windows, each with its periods. Repeat modes are 0
 * (off), 1 (one) and 2 (all); -1 means no index.
 */
public abstract class Timeline {
    public static final Timeline EMPTY = new EmptyTimeline();

    public abstract int getWindowCount();

    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs);

    public final WindowInfo getWindow(int windowIndex, WindowInfo window) {
        // Projects no default position.
        return getWindow(windowIndex, window, 0L);
    }

    public abstract int getPeriodCount();

    public abstract TimelinePosition getPeriod(int periodIndex, TimelinePosition period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public TimelinePosition getPeriodByUid(Object uid, TimelinePosition period) {
        // The uid is resolved to an index first, and the period is filled with its ids set.
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int getFirstIndex(boolean shuffle) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastIndex(boolean shuffle) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    public int getNextIndex(int index, int repeatMode, boolean shuffle) {
        // Repeat-one stays on the same index.
        if (repeatMode == 1) {
            return index;
        }
        // With 3 windows, index 2 gives 0 under repeat-all and -1 when repeat is off. Index 0
        // gives 1.
        if (index == getLastIndex(shuffle)) {
            return repeatMode == 2 ? getFirstIndex(shuffle) : -1;
        }
        return index + 1;
    }

    public int getPreviousIndex(int index, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) {
            return index;
        }
        // With 3 windows, index 0 gives 2 under repeat-all and -1 when repeat is off.
        if (index == getFirstIndex(shuffle)) {
            return repeatMode == 2 ? getLastIndex(shuffle) : -1;
        }
        return index - 1;
    }
}
