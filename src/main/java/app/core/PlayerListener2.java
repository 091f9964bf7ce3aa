/*
 * Listens to a player's events through a mix of the app's own callbacks and Media3 Player.Listener
 * callbacks. Both kinds are given empty bodies, so one subclass can be registered with either
 * side.
 */
package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

/**
 * Listener of a player's events. Every event has an empty default, so a listener overrides only
 * what it handles. States follow the player's numbering (1 idle, 2 buffering, 3 ready, 4 ended).
 */
public abstract class PlayerListener2 implements BooleanTarget, androidx.media3.common.Player.Listener {

    public void onStateChanged(int state) {
    }

    /**
     * This signature matches Media3's onPlaybackStateChanged, so it replaces that default.
     */
    public void onPlaybackStateChanged(int state) {
    }

    /**
     * This event gets the play-when-ready flag and the state together in one call.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    /**
     * This signature matches Media3's callback, where reason tells why the flag changed.
     */
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    public void onIsPlayingChanged(boolean isPlaying) {
    }

    public void onLoadingChanged(boolean isLoading) {
    }

    public void onPositionChanged(long position) {
    }

    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onShuffleChanged(boolean shuffle) {
    }

    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTracksChanged(TimelineHolder tracks) {
    }

    public void onTrackChanged(TimelineHolder track) {
    }

    public void onVideoSizeChanged(VideoDimensions size) {
    }

    public void onRenderedFirstFrame() {
    }

    public void onCues(ListHolder cues) {
    }

    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    /**
     * There are three error overloads, one of which carries the failing item's play info. A
     * listener overrides the one that its player calls.
     */
    public void onPlayerError(PlaybackException error) {
    }

    public void onPlayerErrorSimple(PlaybackException error) {
    }

    public void onPlayerError(PlaybackException error, VideoPlayInfo info) {
    }

    /**
     * These two are left empty on purpose, so subclasses ignore metadata unless they override it.
     */
    @Override
    public void onMetadata(androidx.media3.common.Metadata metadata) {
    }

    @Override
    public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {
    }
}
