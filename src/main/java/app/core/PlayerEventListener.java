package app.core;

/**
 * A player listener that the playback service registers; it also hears of state changes with
 * the play-when-ready flag and of errors together with the play info.
 */
public abstract class PlayerEventListener extends PlayerListener2 {

    public void onPlaybackStateChanged(boolean playWhenReady, int state) {
    }
}
