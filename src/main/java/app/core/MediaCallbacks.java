package app.core;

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

    public MediaCallbacks() {
    }

    public MediaCallbacks(androidx.media3.common.e builder) {
        this.timeline = builder.timeline;
        this.playlist = builder.playlist;
        this.currentIndex = builder.currentIndex;
        this.positionMs = builder.positionMs;
        this.playbackParameters = builder.m;
        this.trackSelectionParameters = builder.n;
        this.surfaceSize = builder.v;
    }

    /** A builder holding a copy of this state. */
    public final androidx.media3.common.e toBuilder() {
        return new androidx.media3.common.e(this);
    }
}
