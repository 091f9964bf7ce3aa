package app.core;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The crash reporter's folders under the app's files directory: finished reports, priority reports
 * and native reports.
 */
public final class CrashReportFileStore {
    public final File rootDir;
    public final File reportsDir;
    public final File priorityDir;
    public final File nativeDir;

    public CrashReportFileStore(Context context) {
        this.rootDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v1");
        this.reportsDir = new File(this.rootDir, "reports");
        this.priorityDir = new File(this.rootDir, "priority-reports");
        this.nativeDir = new File(this.rootDir, "native-reports");
    }

    /** The file of that name in the session's folder, which is made when missing. */
    public final File getSessionFile(String sessionId, String fileName) {
        File sessionDir = new File(new File(this.rootDir, "sessions"), sessionId);
        sessionDir.mkdirs();
        return new File(sessionDir, fileName);
    }

    /** A listFiles() result as a list, empty when the folder could not be listed. */
    public static List asListOrEmpty(Object[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
