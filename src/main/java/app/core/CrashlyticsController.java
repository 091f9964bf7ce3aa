package app.core;

import java.io.File;

/**
 * The crash reporter's controller: its data-collection gate, background worker, files, report
 * coordinator, and the task that completes once unsent reports were sent or deleted.
 */
public final class CrashlyticsController {
    public static final ReportFileFilter reportFileFilter = new ReportFileFilter();

    public final DataCollectionArbiter dataCollectionArbiter;
    public final CrashlyticsBackgroundWorker backgroundWorker;
    public final CrashlyticsFiles appFiles;
    public final SessionReporter reportingCoordinator;
    public final CompletableTask reportsHandled = new CompletableTask();
    /** The marker file that a crash leaves for the next start. */
    public FileMarker crashMarker;
    public Object idManager;
    public String currentSessionId;
    public long lastCrashTimestamp;

    public CrashlyticsController(DataCollectionArbiter dataCollectionArbiter, CrashlyticsBackgroundWorker backgroundWorker, CrashlyticsFiles appFiles, SessionReporter reportingCoordinator) {
        this.dataCollectionArbiter = dataCollectionArbiter;
        this.backgroundWorker = backgroundWorker;
        this.appFiles = appFiles;
        this.reportingCoordinator = reportingCoordinator;
    }

    /** Makes sure that the common files' directory is there before reports are sent. */
    public static void prepare(CrashlyticsController controller) {
        File directory = controller.appFiles.directory;
        if (directory != null) {
            directory.mkdirs();
        }
    }

    public final String getCurrentSessionId() {
        return currentSessionId;
    }

    public final void writeCrashTimestamp(long timestamp) {
        lastCrashTimestamp = timestamp;
    }

    /** Closes the open session, unless told to keep the current one. */
    public final void closeSessions(boolean keepCurrent, ConsentClient settings) {
        if (!keepCurrent) {
            currentSessionId = null;
        }
    }

    public static void openSession(CrashlyticsController controller, String sessionId) {
        controller.currentSessionId = sessionId;
    }
}
