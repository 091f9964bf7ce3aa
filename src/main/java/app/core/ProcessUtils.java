/*
 * Finds the name of the process this code runs in and caches it in a static field after a lookup
 * succeeds. On API 28 and up it asks Application.getProcessName. Older versions search
 * ActivityManager's running processes for this pid. isCurrentProcess compares that name to a given
 * one.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/** The name of the process this code runs in. */
public final class ProcessUtils {
    /**
     * Null means no name is known yet; a lookup that finds nothing stores null, so the next call
     * looks again.
     */
    private static String processName;

    private ProcessUtils() {
    }

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        String name = null;
        // API 28 is the first level with the static Application.getProcessName.
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager != null ? activityManager.getRunningAppProcesses() : null;
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        processName = name;
        return name;
    }

    public static boolean isCurrentProcess(Context context, String name) {
        String current = getProcessName(context);
        // Gives false whenever the current name is unknown, even if the name passed in is also
        // null.
        return current != null && current.equals(name);
    }
}
