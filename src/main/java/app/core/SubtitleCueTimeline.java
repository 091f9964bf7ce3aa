/*
 * Serves subtitle cues from a fixed list of timed entries. Each entry's start and end times sit
 * side by side in cueBounds, and a sorted copy of all bounds provides the event times that are
 * stepped through. getCues picks the entries active at a given time and gives each cue without a
 * line position a stacked line number.
 */
package app.core;

import androidx.media3.common.text.Cue;

import androidx.media3.extractor.text.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SubtitleCueTimeline implements Subtitle {
    public final List cues;
    public final long[] cueBounds;
    public final long[] sortedBounds;

    public SubtitleCueTimeline(ArrayList entries) {
        this.cues = Collections.unmodifiableList(new ArrayList(entries));
        // Slots 2i and 2i+1 hold entry i's position and duration, which getCues treats as start
        // and end. For example, entries (0, 2000) and (1000, 3000) give [0, 2000, 1000, 3000],
        // which sorts to [0, 1000, 2000, 3000].
        this.cueBounds = new long[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            ProgressSnapshot entry = (ProgressSnapshot) entries.get(i);
            int i2 = i * 2;
            long[] jArr = this.cueBounds;
            jArr[i2] = entry.position;
            jArr[i2 + 1] = entry.duration;
        }
        long[] jArr2 = this.cueBounds;
        this.sortedBounds = Arrays.copyOf(jArr2, jArr2.length);
        Arrays.sort(this.sortedBounds);
    }

    @Override
    public int getNextEventTimeIndex(long boundMs) {
        long[] jArr = this.sortedBounds;
        // With inclusive set to false, the search finds the first bound strictly greater than
        // boundMs. For 1500 in the example above that is index 2 (2000); at or past 3000 the
        // search returns the array length, which is reported as -1.
        int idx = androidx.media3.common.util.Util.binarySearchCeil(jArr, boundMs, false, false);
        return (idx < jArr.length) ? idx : -1;
    }

    @Override
    public long getEventTime(int index) {
        Checks.checkArgumentFlag(index >= 0);
        long[] sortedBounds = this.sortedBounds;
        Checks.checkArgumentFlag(index < sortedBounds.length);
        return sortedBounds[index];
    }

    @Override
    public List getCues(long targetTimeUs) {
        ProgressSnapshot record;
        Cue captionCue;
        ArrayList activeCues = new ArrayList();
        ArrayList activeAddCues = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            long boundStart = this.cueBounds[i * 2];
            long boundEnd = this.cueBounds[(i * 2) + 1];
            // The end is exclusive, so at 2000 the first example entry is no longer active.
            if (boundStart <= targetTimeUs && targetTimeUs < boundEnd) {
                record = (ProgressSnapshot) this.cues.get(i);
                captionCue = record.cue;
                // This constant is Cue.DIMEN_UNSET, which marks a cue with no line set; such cues
                // are collected and appended after the cues that have a line.
                if (captionCue.line == -3.4028235E38f) {
                    activeAddCues.add(record);
                } else {
                    activeCues.add(captionCue);
                }
            }
        }
        Collections.sort(activeAddCues, new KindComparator(11));

        // Cues without a line position get consecutive line numbers in sorted order.
        for (int i = 0; i < activeAddCues.size(); i++) {
            captionCue = ((ProgressSnapshot) activeAddCues.get(i)).cue;
            Cue.Builder captionBuilder = captionCue.buildUpon();
            // With line type 1, negative numbers count up from the bottom, so the first sorted cue
            // gets -1 and sits on the last line, and the next gets -2 just above it.
            captionBuilder.setLine(((float) -i) - 1.0f, 1);
            activeCues.add(captionBuilder.build());
        }
        return activeCues;
    }

    @Override
    public int getEventTimeCount() {
        return this.sortedBounds.length;
    }
}
