package app.core;

/**
 * Creates one track selection per track definition; null definitions get no selection.
 */
public interface SelectionFactory {
    TrackController[] createTrackSelections(TrackSpec[] defs, TrackParams params);
}
