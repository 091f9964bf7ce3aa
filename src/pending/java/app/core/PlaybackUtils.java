package app.core;

import android.content.Context;
import android.util.Log;

public abstract class PlaybackUtils {

    public static final int DEFAULT = 0;

    /**
     * Builds a reader for the given millis with its second argument fixed at 0.
     */
    public static LastUploadTimeReader fromMillis(long j) {
        return new LastUploadTimeReader(j, 0);
    }

    /** A debug line of the playback service, written only while the debug logger is on. */
    public static void log(String message) {
        if (SystemUtils.isDebugLoggerEnabled()) {
            Log.d("PlaybackService", message);
        }
    }

    /** A caught failure of the playback service, reported like the other caught exceptions. */
    public static void logThrowable(Throwable throwable) {
        SystemUtils.reportCaughtException(throwable);
    }

    /** True when nothing is queued for playback, as the playback client sees the queue. */
    public static boolean isPlaybackEmpty(Context context) {
        return PlaybackManager2.isPlayQueueEmpty();
    }

    static {
        // Reading the field triggers PlaybackConfig's static initialization.
        LastUploadTimeReader reader = PlaybackConfig.reader;
    }
}
