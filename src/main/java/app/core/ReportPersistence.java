package app.core;

/**
 * Where finished crash reports are kept until they are sent.
 */
public final class ReportPersistence {
    public final CrashReportFileStore fileStore;

    public ReportPersistence(CrashReportFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
