package app.core;

/**
 * A screen that redraws its player state when the playback service is (re)connected.
 */
public interface RefreshListener {
    void refreshPlayerState();
}
