package app.core;

import android.util.Log;

/** Error lines of the privacy vault and the file probes; lines go out as they are written. */
public final class LogHelper {
    private static final String TAG = "LarkPlayer";

    private LogHelper() {
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void flush() {
    }
}
