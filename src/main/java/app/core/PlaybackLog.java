package app.core;

import android.util.Log;

/** Debug log of the calls that stop or start playback. */
public final class PlaybackLog {
    public static void logCall(String caller, boolean stopping) {
        if (SystemUtils.isDebugLoggerEnabled()) {
            Log.d("PlaybackLog", caller + (stopping ? " stops playback" : " starts playback"));
        }
    }
}
