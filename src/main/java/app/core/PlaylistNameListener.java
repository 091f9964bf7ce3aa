package app.core;

/**
 * Gets the playlist name entered in a create-playlist dialog; null when the dialog was cancelled.
 */
public interface PlaylistNameListener {
    void onNameEntered(String name);
}
