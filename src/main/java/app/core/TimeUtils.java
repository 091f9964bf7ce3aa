/*
 * Instances hold the ad groups of a period, where indices below firstAdGroupIndex stand for
 * removed groups. The static methods give the current time, identity millisecond conversions and a
 * same-day check.
 */
package app.core;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The ad groups of a period (an instance, see TimelinePosition), and the day and clock helpers
 * that the push and session code use (static).
 */
public final class TimeUtils {
    public static final TimeUtils EMPTY = new TimeUtils(new AdGroup[0], 0L, 0);

    public final AdGroup[] adGroups;
    public final int adGroupCount;
    /** Groups before this index were removed and are not played. */
    public final int firstAdGroupIndex;
    public final long contentDurationUs;

    public TimeUtils(AdGroup[] adGroups, long contentDurationUs, int firstAdGroupIndex) {
        this.adGroups = adGroups;
        // Removed groups still count. Three stored groups with firstAdGroupIndex 2 give a count of
        // 5, with indices 0 to 4.
        this.adGroupCount = adGroups.length + firstAdGroupIndex;
        this.firstAdGroupIndex = firstAdGroupIndex;
        this.contentDurationUs = contentDurationUs;
    }

    public final AdGroup getAdGroup(int adGroupIndex) {
        // A removed index gets a new group at time 0. An index at or past adGroupCount throws
        // ArrayIndexOutOfBoundsException.
        return adGroupIndex < this.firstAdGroupIndex ? new AdGroup(0L) : this.adGroups[adGroupIndex - this.firstAdGroupIndex];
    }

    /** A trailing postroll group with no ads known yet, as live streams have. */
    public final boolean isLivePostrollPlaceholder(int adGroupIndex) {
        // Only the last index qualifies, and only when it was not removed.
        if (adGroupIndex != this.adGroupCount - 1 || adGroupIndex < this.firstAdGroupIndex) {
            return false;
        }
        AdGroup group = getAdGroup(adGroupIndex);
        return group.timeUs == Long.MIN_VALUE && group.count == -1;
    }

    public final boolean isPositionBeforeAdGroup(int adGroupIndex, long positionUs, long periodDurationUs) {
        // A position of Long.MIN_VALUE is never before any group.
        if (positionUs == Long.MIN_VALUE) {
            return false;
        }
        long adGroupPositionUs = getAdGroup(adGroupIndex).timeUs;
        if (adGroupPositionUs == Long.MIN_VALUE) {
            // For a group at Long.MIN_VALUE, a period duration of -9223372036854775807L counts as
            // no end. Otherwise only positions short of the period duration are before the group.
            return periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs;
        }
        return positionUs < adGroupPositionUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimeUtils other = (TimeUtils) o;
        return this.firstAdGroupIndex == other.firstAdGroupIndex && this.contentDurationUs == other.contentDurationUs
                && Arrays.equals(this.adGroups, other.adGroups);
    }

    @Override
    public final int hashCode() {
        // adGroupCount follows from the fields that equals compares, so equal instances still hash
        // equally.
        int result = this.adGroupCount * 31 + this.firstAdGroupIndex;
        result = 31 * result + (int) (this.contentDurationUs ^ (this.contentDurationUs >>> 32));
        return 31 * result + Arrays.hashCode(this.adGroups);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * This method and fromMillis return their argument unchanged.
     */
    public static long toMillis(long timeMs) {
        return timeMs;
    }

    public static long fromMillis(long timeMs) {
        return timeMs;
    }

    /** True when timeMs falls on the current calendar day. */
    public static boolean isToday(long timeMs) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMs);
        // The year must match too, since a day of the year repeats every year. Both calendars use
        // the default time zone.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
