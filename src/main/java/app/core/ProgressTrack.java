package app.core;

/** A running progress tracking of the video handler; cancelled when tracking stops. */
public interface ProgressTrack {
    void cancel();
}
