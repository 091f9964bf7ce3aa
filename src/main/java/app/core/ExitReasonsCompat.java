package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

/**
 * The platform's exit history for a package, newest first (API 30 and up).
 */
public final class ExitReasonsCompat {
    private ExitReasonsCompat() {
    }

    public static List<ApplicationExitInfo> getHistoricalExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
