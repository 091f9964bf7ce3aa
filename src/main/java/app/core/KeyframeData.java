/*
 * Holds the state of one split install session. Every instance comes through create, since the
 * constructor is private, and create copies both name lists into new ArrayLists. fromBundle reads
 * the same fields from a Bundle by key.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one split install session, as the local install flow builds and delivers it.
 */
public final class KeyframeData {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final List<String> moduleNames;
    public final List<String> languages;

    private KeyframeData(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload,
            List<String> moduleNames, List<String> languages) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
    }

    public static KeyframeData create(int sessionId, int status, int errorCode, long bytesDownloaded,
            long totalBytesToDownload, List moduleNames, List languages) {
        // The copies keep later changes to the caller's lists out of this object, and a null list
        // becomes an empty one, so readers never see null.
        return new KeyframeData(sessionId, status, errorCode, bytesDownloaded, totalBytesToDownload,
                moduleNames != null ? new ArrayList<String>(moduleNames) : new ArrayList<String>(),
                languages != null ? new ArrayList<String>(languages) : new ArrayList<String>());
    }

    public static KeyframeData fromBundle(Bundle bundle) {
        // Missing int and long keys read as 0 and missing lists as null, so a bundle without these
        // keys gives session 0, status 0 and empty lists.
        return create(bundle.getInt("session_id"), bundle.getInt("status"), bundle.getInt("error_code"),
                bundle.getLong("bytes_downloaded"), bundle.getLong("total_bytes_to_download"),
                bundle.getStringArrayList("module_names"), bundle.getStringArrayList("languages"));
    }
}
