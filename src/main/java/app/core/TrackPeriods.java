/*
 * Immutable snapshot of a period list plus a start time, a duration and their derived end time.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackPeriods {
    public final long durationUs;
    public final long endTimeUs;
    public final ImmutableList periods;
    public final long startTimeUs;

    public TrackPeriods(List list, long startTimeUs, long durationUs) {
        // Guava copies the list, so later changes to the caller's list do not show here.
        this.periods = ImmutableList.copyOf(list);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // -9223372036854775807L marks an unset time
        if (startTimeUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            // Example: start 1000 and duration 500 give an end of 1500. If either value is unset,
            // the end is unset too.
            durationUs += startTimeUs;
        } else {
            durationUs = -9223372036854775807L;
        }

        this.endTimeUs = durationUs;
    }
}
