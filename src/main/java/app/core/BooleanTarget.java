package app.core;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;

import java.util.List;

/**
 * Listens to a player's events. Every method does nothing by default, so a listener overrides only
 * the events it needs.
 */
public interface BooleanTarget {
    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onTimelineChanged(TimelineHolder tracks) {
    }

    default void onTrackChanged(TimelineHolder tracks) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {
    }

    default void onParametersChanged(androidx.media3.common.TrackSelectionParameters parameters) {
    }

    /** The player handed over its state as one value. */
    default void onStateChanged(Object state) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onPlayerErrorSimple(PlaybackException error) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    /** Skip-silence was switched on or off. */
    default void setValue(boolean enabled) {
    }

    /** The volume changed. */
    default void onValueChanged(float volume) {
    }

    /** The surface size changed. */
    default void update(int width, int height) {
    }

    /** The current cues changed. */
    default void setItems(List cues) {
    }

    default void onListChanged(ListHolder cueGroup) {
    }

    default void onMetadata(Metadata metadata) {
    }

    /** Called after a batch of events, with the flags of every event in it. */
    default void onEvents(FlagMatcher events) {
    }
}
