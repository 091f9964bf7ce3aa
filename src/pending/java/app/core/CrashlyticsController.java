package app.core;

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

    public CrashlyticsController(DataCollectionArbiter dataCollectionArbiter, CrashlyticsBackgroundWorker backgroundWorker, CrashlyticsFiles appFiles, SessionReporter reportingCoordinator) {
        this.dataCollectionArbiter = dataCollectionArbiter;
        this.backgroundWorker = backgroundWorker;
        this.appFiles = appFiles;
        this.reportingCoordinator = reportingCoordinator;
    }
}
