package app.core;

import com.google.common.collect.ImmutableList;

/** The cues of a subtitle track along the playback time, as they are added, looked up and dropped. */
public interface CueTimeline {
    boolean insertSorted(TrackPeriods entry, long timeUs);

    ImmutableList getSegmentAt(long timeUs);

    void discardBefore(long timeUs);

    long resolveTimeUs(long timeUs);

    long findNearestTime(long timeUs);

    void clear();
}
