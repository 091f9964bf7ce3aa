package app.core;

/**
 * Creates one track selection per track definition; null definitions get no selection.
 */
public interface SelectionFactory {
    TrackController[] createTrackSelections(androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition[] defs, androidx.media3.exoplayer.upstream.BandwidthMeter params);
}
