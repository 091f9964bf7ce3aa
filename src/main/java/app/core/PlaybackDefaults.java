package app.core;

import androidx.media3.common.util.Size;

/** The surface size of a player with no video output. */
public final class PlaybackDefaults {
    public static final Size DEFAULT = Size.ZERO;
}
