/*
 * Holds a fixed selection of tracks from one TrackGroup, with the formats sorted by a
 * SortComparator and the index array rebuilt from the sorted formats, so tracks[i] is the group
 * index of formats[i]. The playback and volume callbacks do nothing, and only start, disable and
 * setVolume can be overridden. Equality and hashing use just the group and the index array.
 */
package app.core;

import androidx.media3.common.TrackGroup;

import java.util.Arrays;

public abstract class BaseTrackSelection implements TrackController {

    public final int length;
    public final TrackGroup trackGroup;
    public final int[] tracks;
    public final androidx.media3.common.Format[] formats;
    /**
     * Zero means not computed yet; hashCode fills it on first use.
     */
    public int hashCodeCache;

    /**
     * @param group  The {@link TrackGroup}.
     * @param tracks The indices of the selected formats in {@code group}. Must not be empty.
     */
    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        // Rejects an empty selection, because getCurrentFormat and getTrackCount read element 0.
        AppUtils4.checkStateFlag(tracks.length > 0);
        this.trackGroup = group;
        this.length = tracks.length;
        // Set the formats, sorted.
        formats = new androidx.media3.common.Format[length];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        // Sorting must come before the index loop below, since the indices are looked up from the
        // sorted formats with group.indexOf; formats sorted to [B, A] give indices [indexOf(B),
        // indexOf(A)].
        Arrays.sort(formats, new SortComparator(0));
        // Set the format indices in the same order.
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            this.tracks[i] = group.indexOf(formats[i]);
        }
        long[] excludeUntilTimes = new long[length];
    }

    @Override
    public final TrackGroup getTrackGroups() {
        return trackGroup;
    }

    @Override
    public final int length() {
        return tracks.length;
    }

    @Override
    public final androidx.media3.common.Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public final int getTrackIndex(int index) {
        return tracks[index];
    }

    @Override
    public final int getTrackCount() {
        reset();
        return tracks[0];
    }

    @Override
    public final androidx.media3.common.Format getCurrentFormat() {
        reset();
        return formats[0];
    }

    @Override
    public final void stop() {
        // Do nothing.
    }

    @Override
    public final void release() {
        // Do nothing.
    }

    @Override
    public void start() {
        // Do nothing.
    }

    @Override
    public void disable() {
        // Do nothing.
    }

    @Override
    public void setVolume(float volume) {
        // Do nothing.
    }

    @Override
    public final void setMuted(boolean muted) {
        // No Op.
    }

    @Override
    public final int getRendererIndex(int index) {
        // Linear search from a group track index back to its position in this selection, e.g.
        // tracks {4, 2} and index 2 give 1; an index that is not selected gives -1.
        for (int i = 0; i < length; i++) {
            if (tracks[i] == index) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        // A hash that comes out as zero is recomputed on each call; the value stays the same
        // because the group and the array are final.
        if (hashCodeCache == 0) {
            int result = trackGroup.hashCode();
            hashCodeCache = 31 * result + Arrays.hashCode(tracks);
        }
        return hashCodeCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means an instance of a subclass never equals another class's
        // instance holding the same tracks.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return trackGroup.equals(other.trackGroup) && Arrays.equals(tracks, other.tracks);
    }
}
