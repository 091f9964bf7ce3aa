package app.core;

public abstract class PlaybackUtils {

    public static final int DEFAULT = 0;

    /**
     * Builds a reader for the given millis with its second argument fixed at 0.
     */
    public static LastUploadTimeReader fromMillis(long j) {
        return new LastUploadTimeReader(j, 0);
    }

    static {
        // Reading the field triggers PlaybackConfig's static initialization.
        LastUploadTimeReader reader = PlaybackConfig.reader;
    }
}
