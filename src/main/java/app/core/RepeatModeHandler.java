package app.core;

/**
 * Sets the repeat mode of the service's local player (0 repeats nothing).
 */
public final class RepeatModeHandler {
    public final void setRepeatMode(int repeatMode) {
        LocalExoPlayer player = PlaybackManager2.localPlayer();
        if (player != null) {
            player.setRepeatMode(repeatMode);
        }
    }
}
