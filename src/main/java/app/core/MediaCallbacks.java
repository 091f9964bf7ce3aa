package app.core;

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
}
