/*
 * Wraps one track of a group as a selection candidate. Its priority is 1 when the format support
 * passes StringFormats.isSupported, otherwise 0, and candidates are ordered by pixel count.
 */
package app.core;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;

public final class TrackCandidate2 extends TrackGroupHolder implements Comparable {
    public final int supportFlag;
    public final int sortOrder;

    public TrackCandidate2(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport) {
        super(rendererIndex, trackIndex, trackGroup);
        this.supportFlag = StringFormats.isSupported(formatSupport, parameters.exceedRendererCapabilitiesIfNecessary) ? 1 : 0;
        this.sortOrder = this.format.getPixelCount();
    }

    /**
     * Builds one candidate per track, so formatSupports needs at least trackGroup.length entries.
     */
    public static ImmutableList createTracks(int rendererIndex, TrackGroup trackGroup, DefaultTrackSelector.Parameters parameters, int[] formatSupports) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            builder.add(new TrackCandidate2(rendererIndex, trackGroup, i, parameters, formatSupports[i]));
        }
        return builder.build();
    }

    @Override
    public int compareTo(Object other) {
        // Orders by ascending pixel count: a 1280x720 track (921600) sorts before a 1920x1080
        // track (2073600).
        return Integer.compare(this.sortOrder, ((TrackCandidate2) other).sortOrder);
    }

    @Override
    public int getPriority() {
        return this.supportFlag;
    }

    @Override
    public boolean isCompatibleWith(TrackGroupHolder trackGroupHolder) {
        return false;
    }
}
