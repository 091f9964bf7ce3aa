package app.core;

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.crashlytics.internal.metadata.LogFileManager;

/**
 * The crash controller: its background worker, on which log writes run in order, and the log file
 * that they go to.
 */
public final class CrashController {
    public final CrashlyticsBackgroundWorker taskQueue;
    public final LogFileManager logFileManager;

    public CrashController(CrashlyticsBackgroundWorker taskQueue, LogFileManager logFileManager) {
        this.taskQueue = taskQueue;
        this.logFileManager = logFileManager;
    }
}
