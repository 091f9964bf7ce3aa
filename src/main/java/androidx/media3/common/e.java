package androidx.media3.common;

import androidx.media3.common.util.Size;

import app.core.BaseParameters;
import app.core.MediaCallbacks;
import app.core.PlaybackConfig;

/**
 * Builds a player state (app.core.MediaCallbacks) from a copy of another: m is the playback
 * parameters, n the track selection parameters, v the size of the surface the video is shown on,
 * d the playback state, f the player error, i loading, H, I and J the buffered content position,
 * buffered ad position and total buffered duration.
 */
public final class e {
    public Timeline timeline;
    public java.util.List playlist;
    public int currentIndex;
    public long positionMs;
    public PlaybackParameters m;
    public BaseParameters n;
    public Size v;
    public int d;
    public PlaybackException f;
    public boolean i;
    public PlaybackConfig positionSupplier;
    public PlaybackConfig fallbackPosition;
    public PlaybackConfig H;
    public PlaybackConfig I;
    public PlaybackConfig J;

    public e(MediaCallbacks state) {
        this.timeline = state.timeline;
        this.playlist = state.playlist;
        this.currentIndex = state.currentIndex;
        this.positionMs = state.positionMs;
        this.m = state.playbackParameters;
        this.n = state.trackSelectionParameters;
        this.v = state.surfaceSize;
        this.d = state.playbackState;
        this.f = state.playerError;
        this.i = state.isLoading;
        this.positionSupplier = state.positionSupplier;
        this.fallbackPosition = state.fallbackPosition;
        this.H = state.bufferedPosition;
        this.I = state.adBufferedPosition;
        this.J = state.totalBufferedDuration;
    }
}
