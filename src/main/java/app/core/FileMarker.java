package app.core;

/** A marker file by name in a crash report file store: it is there or not. */
public final class FileMarker {
    public final Object markerName;
    public final Object fileStore;

    public FileMarker(String markerName, CrashReportFileStore fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }
}
