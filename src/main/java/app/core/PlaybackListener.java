package app.core;

/**
 * Listener of the playback service's external callback dispatcher: progress ticks, state
 * changes and errors. Every event has an empty default.
 */
public interface PlaybackListener {

    default void updateProgress() {
    }

    default void onProgressTick() {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlaybackError(int code) {
    }

    default void onPlayerStopped() {
    }
}
