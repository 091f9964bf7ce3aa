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

    /**
     * A media key that arrives while nothing is queued or started: the last audio play list is
     * loaded and played, as a play/pause from the notification does when the app is gone.
     */
    public static void handleMediaKeyEvent(PlaybackManager manager, int keyCode) {
        manager.loadLastPlayList("music", "media_key_" + keyCode, true);
    }

    /**
     * Presses and releases keyCode on the playback manager's media session, as a headset button
     * does. Nothing happens while the manager has no session.
     */
    public static void sendMediaKey(PlaybackCallback callback, int keyCode) {
        android.support.v4.media.session.MediaSessionCompat session = ((PlaybackManager) callback).mediaSessionHandler.getMediaSession();
        if (session == null) {
            return;
        }
        android.support.v4.media.session.MediaControllerCompat controller = session.getController();
        controller.dispatchMediaButtonEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        controller.dispatchMediaButtonEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
    }

    static {
        // Reading the field triggers PlaybackConfig's static initialization.
        LastUploadTimeReader reader = PlaybackConfig.reader;
    }
}
