package app.core;

/**
 * Told when the playback service connection is up.
 */
public interface OnServiceConnectedListener {
    void onConnected();
}
