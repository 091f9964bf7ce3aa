package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;

/**
 * The state of a player as its listeners see it.
 */
public final class MediaCallbacks {
    public Timeline timeline;
    /** The playlist (media item data), the current item's index in it and the position in that item. */
    public java.util.List playlist;
    public int currentIndex;
    public long positionMs;
    public int playbackState;
    public PlaybackException playerError;
    public boolean isLoading;
    public SurfaceSize surfaceSize;
    /** The content position, the ad position and the buffered positions and duration, in ms. */
    public PlaybackConfig positionSupplier;
    public PlaybackConfig fallbackPosition;
    public PlaybackConfig bufferedPosition;
    public PlaybackConfig adBufferedPosition;
    public PlaybackConfig totalBufferedDuration;

    public MediaCallbacks() {
    }

    public MediaCallbacks(androidx.media3.common.e builder) {
        this.timeline = builder.timeline;
        this.playlist = builder.playlist;
        this.currentIndex = builder.currentIndex;
        this.positionMs = builder.positionMs;
        this.playbackState = builder.d;
        this.playerError = builder.f;
        this.isLoading = builder.i;
        this.surfaceSize = builder.v;
        this.positionSupplier = builder.positionSupplier;
        this.fallbackPosition = builder.fallbackPosition;
        this.bufferedPosition = builder.H;
        this.adBufferedPosition = builder.I;
        this.totalBufferedDuration = builder.J;
    }

    /** A builder that starts from this state. */
    public final androidx.media3.common.e toBuilder() {
        androidx.media3.common.e builder = new androidx.media3.common.e();
        builder.timeline = this.timeline;
        builder.playlist = this.playlist;
        builder.currentIndex = this.currentIndex;
        builder.positionMs = this.positionMs;
        builder.d = this.playbackState;
        builder.f = this.playerError;
        builder.i = this.isLoading;
        builder.v = this.surfaceSize;
        builder.positionSupplier = this.positionSupplier;
        builder.fallbackPosition = this.fallbackPosition;
        builder.H = this.bufferedPosition;
        builder.I = this.adBufferedPosition;
        builder.J = this.totalBufferedDuration;
        return builder;
    }
}
