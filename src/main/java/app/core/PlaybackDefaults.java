package app.core;

/** The surface size of a player with no video output. */
public final class PlaybackDefaults {
    public static final SurfaceSize DEFAULT = SurfaceSize.ZERO;
}
