package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/** One group of the tracks that the player offers: the media's track group and its track count. */
public final class TrackGroupEntry {
    public final TrackGroup group;
    public final int length;

    public TrackGroupEntry(TrackGroup group) {
        this.group = group;
        this.length = group.length;
    }

    public final Format getTrackFormat(int trackIndex) {
        return this.group.getFormat(trackIndex);
    }
}
