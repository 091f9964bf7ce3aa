package app.core;

import android.util.Log;

/** Writes the app's own log lines to logcat. */
public final class LogUtil {
    private static final String TAG = "LarkPlayer";

    private LogUtil() {
    }

    /** Marks that the calling step ran. */
    public static void d() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        Log.d(TAG, stack.length > 1 ? stack[1].toString() : "");
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
