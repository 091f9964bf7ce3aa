/*
 * An immutable value holding the player fields that decide playback: state, error, loading, track
 * selection, play-when-ready with its reason, suppression reason and parameters. Its only logic is
 * isPlaying, which combines three of these fields.
 */
package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

/**
 * One snapshot of the player's state that listeners are told about.
 */
public final class EventState {
    public final int playbackState;
    public final PlaybackException error;
    public final boolean loading;
    public final TrackSelectorResult selectorResult;
    public final boolean playWhenReady;
    public final int playWhenReadyReason;
    public final int suppressionReason;
    public final PlaybackParameters parameters;

    public EventState(int playbackState, PlaybackException error, boolean loading, TrackSelectorResult selectorResult, boolean playWhenReady, int playWhenReadyReason, int suppressionReason, PlaybackParameters parameters) {
        this.playbackState = playbackState;
        this.error = error;
        this.loading = loading;
        this.selectorResult = selectorResult;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.suppressionReason = suppressionReason;
        this.parameters = parameters;
    }

    /** Playing means ready, asked to play and not suppressed. */
    public final boolean isPlaying() {
        // All three conditions must hold. READY with playWhenReady true and suppression NONE gives
        // true. The same with any other suppression reason, or in STATE_BUFFERING, gives false.
        // Error, loading and parameters play no part.
        return this.playbackState == Player.STATE_READY && this.playWhenReady && this.suppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
