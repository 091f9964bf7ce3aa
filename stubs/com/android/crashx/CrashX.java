// Stand-in for the CrashX crash guard library (com.android.crashx), which is not published on a
// served registry. It keeps the calls that the app makes: install() wraps the default uncaught
// exception handler so that crashes on the ignore list are dropped and all others pass on.
package com.android.crashx;

import android.app.Application;
import android.util.Log;

public final class CrashX {
    private static final String TAG = "CrashX";

    private CrashX() {
    }

    public interface IgnoreCrashList {
        boolean shouldIgnore(Throwable e, String classPath);
    }

    public static final class InitParameters {
        boolean fixActivity;
        boolean fixView;
        IgnoreCrashList ignoreCrashList;
        boolean logFile;
        boolean debug;

        public InitParameters setFixActivity(boolean fixActivity) {
            this.fixActivity = fixActivity;
            return this;
        }

        public InitParameters setFixView(boolean fixView) {
            this.fixView = fixView;
            return this;
        }

        public InitParameters setIgnoreCrashList(IgnoreCrashList ignoreCrashList) {
            this.ignoreCrashList = ignoreCrashList;
            return this;
        }

        public InitParameters setLogFile(boolean logFile) {
            this.logFile = logFile;
            return this;
        }

        public InitParameters setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }

    public static void install(Application application, InitParameters parameters) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final IgnoreCrashList ignoreList = parameters.ignoreCrashList;
        final boolean debug = parameters.debug;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (ignoreList != null && ignoreList.shouldIgnore(e, Log.getStackTraceString(e))) {
                if (debug) {
                    Log.w(TAG, "ignored crash in " + thread.getName(), e);
                }
                return;
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
