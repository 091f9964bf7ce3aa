package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Size;

/**
 * The state of a player as its listeners see it.
 */
public final class MediaCallbacks {
    public Timeline timeline;
    /** The playlist (media item data), the current item's index in it and the position in that item. */
    public java.util.List playlist;
    public int currentIndex;
    public long positionMs;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public BaseParameters trackSelectionParameters;
    public Size surfaceSize = Size.UNKNOWN;
    public int playbackState;
    public PlaybackException playerError;
    public boolean isLoading;
    /** The content position, the ad position and the buffered positions and duration, in ms. */
    public PlaybackConfig positionSupplier;
    public PlaybackConfig fallbackPosition;
    public PlaybackConfig bufferedPosition;
    public PlaybackConfig adBufferedPosition;
    public PlaybackConfig totalBufferedDuration;

    public MediaCallbacks() {
    }

    public MediaCallbacks(androidx.media3.common.SimplePlayerStateBuilder builder) {
        this.timeline = builder.timeline;
        this.playlist = builder.playlist;
        this.currentIndex = builder.currentIndex;
        this.positionMs = builder.positionMs;
        this.playbackParameters = builder.playbackParameters;
        this.trackSelectionParameters = builder.trackSelectionParameters;
        this.surfaceSize = builder.surfaceSize;
        this.playbackState = builder.playbackState;
        this.playerError = builder.playerError;
        this.isLoading = builder.isLoading;
        this.positionSupplier = builder.positionSupplier;
        this.fallbackPosition = builder.fallbackPosition;
        this.bufferedPosition = builder.bufferedPosition;
        this.adBufferedPosition = builder.adBufferedPosition;
        this.totalBufferedDuration = builder.totalBufferedDuration;
    }

    /** A builder holding a copy of this state. */
    public final androidx.media3.common.SimplePlayerStateBuilder toBuilder() {
        return new androidx.media3.common.SimplePlayerStateBuilder(this);
    }
}
