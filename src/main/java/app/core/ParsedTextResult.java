/*
 * Turns the entries into sorted event times, each paired with the cues active from it. The
 * Subtitle queries answer with binary searches over those times. The constructor builds both once,
 * and the query methods only read them.
 */
package app.core;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Subtitle made of the TrackPeriods that a CueParser produced. Each entry starts an event; an entry
 * with a duration also ends with an empty event. Where entries overlap, the later one wins.
 */
public final class ParsedTextResult implements Subtitle {
    public final List eventCues;
    public final long[] eventTimesUs;

    public ParsedTextResult(List entries) {
        ArrayList sorted = new ArrayList(entries);
        // Collections.sort is stable, so entries with equal starts keep their input order and the
        // later one overwrites the earlier below.
        Collections.sort(sorted, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Long.compare(startOf((TrackPeriods) a), startOf((TrackPeriods) b));
            }
        });
        long[] times = new long[sorted.size() * 2];
        // There is room for a start and an end per entry; unused slots stay at Long.MAX_VALUE so
        // the array stays sorted for the searches.
        Arrays.fill(times, Long.MAX_VALUE);
        ArrayList cues = new ArrayList();
        int count = 0;
        for (int i = 0; i < sorted.size(); i++) {
            TrackPeriods entry = (TrackPeriods) sorted.get(i);
            long startTimeUs = startOf(entry);
            if (count == 0 || times[count - 1] < startTimeUs) {
                times[count++] = startTimeUs;
                cues.add(entry.periods);
            } else {
                // Take A at 0 for 2 s, then B at 1 s with no duration. A's end slot at 2 s is not
                // before 1 s, so it becomes B's start, and the times are 0 and 1 s.
                times[count - 1] = startTimeUs;
                cues.set(count - 1, entry.periods);
            }
            if (entry.durationUs != -9223372036854775807L) {
                times[count++] = startTimeUs + entry.durationUs;
                cues.add(ImmutableList.of());
            }
        }
        this.eventTimesUs = times;
        this.eventCues = cues;
    }

    // An unset start time counts as 0.
    public static long startOf(TrackPeriods entry) {
        return entry.startTimeUs == -9223372036854775807L ? 0L : entry.startTimeUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
        // Padding slots, and the array-length result when no time is greater, land at or past the
        // cue count and give -1.
        return index < this.eventCues.size() ? index : -1;
    }

    @Override
    public int getEventTimeCount() {
        return this.eventCues.size();
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index < this.eventCues.size());
        return this.eventTimesUs[index];
    }

    @Override
    public List getCues(long timeUs) {
        // This finds the largest time at or before timeUs; a time before the first event gives -1
        // and so no cues.
        int index = Util.binarySearchFloor(this.eventTimesUs, timeUs, true, false);
        return index == -1 ? ImmutableList.of() : (List) this.eventCues.get(index);
    }
}
