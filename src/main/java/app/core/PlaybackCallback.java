package app.core;

/**
 * The playback manager as the playback handlers, receivers and tasks hold it; they cast it back
 * to PlaybackManager to drive playback.
 */
public interface PlaybackCallback {
}
