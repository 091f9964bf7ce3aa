package androidx.media3.common;

import androidx.media3.common.util.Size;

import app.core.BaseParameters;
import app.core.MediaCallbacks;

/**
 * Builds a player state from a copy of another: m is the playback parameters, n the track
 * selection parameters, v the size of the surface the video is shown on.
 */
public final class e {
    public Timeline timeline;
    public java.util.List playlist;
    public int currentIndex;
    public long positionMs;
    public PlaybackParameters m;
    public BaseParameters n;
    public Size v;

    public e(MediaCallbacks state) {
        this.timeline = state.timeline;
        this.playlist = state.playlist;
        this.currentIndex = state.currentIndex;
        this.positionMs = state.positionMs;
        this.m = state.playbackParameters;
        this.n = state.trackSelectionParameters;
        this.v = state.surfaceSize;
    }
}
