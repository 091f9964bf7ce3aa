package app.core;

import java.io.File;
import java.util.List;

/**
 * Deletes report files.
 */
public final class FileCleaner {
    private FileCleaner() {
    }

    /** Deletes each file of the list; a file that cannot be deleted stays on disk. */
    public static void deleteAll(List files) {
        for (Object file : files) {
            ((File) file).delete();
        }
    }
}
