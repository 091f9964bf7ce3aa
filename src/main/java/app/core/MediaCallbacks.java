package app.core;

import androidx.media3.common.Timeline;

/**
 * The state of a player as its listeners see it.
 */
public final class MediaCallbacks {
    public Timeline timeline;
}
