package app.core;

import androidx.media3.common.TrackSelectionParameters;

/** A player's state as it stood before a change was asked for: here, its track selection. */
public final class PlaybackState {
    public final TrackSelectionParameters trackSelectionParameters;
    public androidx.media3.common.Timeline timeline;

    public PlaybackState(TrackSelectionParameters trackSelectionParameters) {
        this.trackSelectionParameters = trackSelectionParameters;
    }
}
