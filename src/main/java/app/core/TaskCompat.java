package app.core;

import android.os.Build;

public final class TaskCompat {

    private TaskCompat() {
    }

    /**
     * From API 21 ActivityManager.getRunningTasks lists the caller's own tasks, which is all that
     * bringing the app to the front needs.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
