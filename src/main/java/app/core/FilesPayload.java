package app.core;

/**
 * The files sent with a report, and the organization id they are filed under (may be null).
 */
public final class FilesPayload {
    public final FileList files;
    public final String orgId;

    public FilesPayload(FileList files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
