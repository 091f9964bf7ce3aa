package app.core;

import android.os.Build;

/**
 * Which media permission the running Android version asks for: the storage permission up to
 * Android 12, the media permissions from Android 13 on.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static boolean isStorageCheckNeeded() {
        return Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33;
    }

    public static boolean isMediaCheckNeeded() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
