package app.core;

/** Position suppliers that stay at one position. */
public final class ConstantPosition {
    public static PlaybackConfig of(long positionMs) {
        return new LastUploadTimeReader(positionMs, 0);
    }
}
