/*
 * The constructor copies fifteen fields from a MediaCallbacks state into public fields of the same
 * names, which callers may then change one by one. Only references are copied, so the timeline,
 * playlist and parameter objects stay shared with the source state.
 */
package androidx.media3.common;

import androidx.media3.common.util.Size;

import app.core.BaseParameters;
import app.core.MediaCallbacks;
import app.core.PlaybackConfig;

/**
 * Builds a player state (app.core.MediaCallbacks) from a copy of another.
 */
public final class SimplePlayerStateBuilder {
    public Timeline timeline;
    /**
     * A raw List shared with the source, so changing its contents changes the source state's
     * playlist too.
     */
    public java.util.List playlist;
    public int currentIndex;
    public long positionMs;
    public PlaybackParameters playbackParameters;
    public BaseParameters trackSelectionParameters;
    public Size surfaceSize;
    public int playbackState;
    public PlaybackException playerError;
    public boolean isLoading;
    public PlaybackConfig positionSupplier;
    public PlaybackConfig fallbackPosition;
    public PlaybackConfig bufferedPosition;
    public PlaybackConfig adBufferedPosition;
    public PlaybackConfig totalBufferedDuration;

    /**
     * state must not be null, since every field is read from it.
     */
    public SimplePlayerStateBuilder(MediaCallbacks state) {
        this.timeline = state.timeline;
        this.playlist = state.playlist;
        this.currentIndex = state.currentIndex;
        this.positionMs = state.positionMs;
        this.playbackParameters = state.playbackParameters;
        this.trackSelectionParameters = state.trackSelectionParameters;
        this.surfaceSize = state.surfaceSize;
        this.playbackState = state.playbackState;
        this.playerError = state.playerError;
        this.isLoading = state.isLoading;
        this.positionSupplier = state.positionSupplier;
        this.fallbackPosition = state.fallbackPosition;
        this.bufferedPosition = state.bufferedPosition;
        this.adBufferedPosition = state.adBufferedPosition;
        this.totalBufferedDuration = state.totalBufferedDuration;
    }
}
