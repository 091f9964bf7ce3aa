package app.core;

/**
 * Playback options that a video player screen was opened with.
 */
public final class PlaybackOptions {
    /** Pause the player on each status change of the screen's playback. */
    public boolean autoPause;
}
