package app.core;

/**
 * Told when a session starts, fails, completes or stops.
 */
public interface PlaybackEventListener {
    void onStarted();

    void onError(Exception error);

    void onCompleted();

    void onStopped();
}
