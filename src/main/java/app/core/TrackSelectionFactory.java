/*
 * Builds a list of track selections from a track group and chosen track indices.
 */
package app.core;

public interface TrackSelectionFactory {
    com.google.common.collect.ImmutableList createTrackSelection(
            int renderersWithSelectableTracks, androidx.media3.common.TrackGroup groups, int tracks[]);
}
