package app.core;

/** A source of a timestamp in milliseconds (see LastUploadTimeReader). */
public interface PlaybackConfig {
    /** The reader for timestamp 0, the start of the epoch. */
    LastUploadTimeReader reader = new LastUploadTimeReader(0L, 0);

    long get();
}
