package app.core;

import android.system.ErrnoException;
import android.system.OsConstants;

/** Tells a file permission failure from other reasons a file could not be opened. */
public final class FileDataSourceApi21 {
    private FileDataSourceApi21() {
    }

    public static boolean isPermissionError(Throwable cause) {
        return cause instanceof ErrnoException && ((ErrnoException) cause).errno == OsConstants.EACCES;
    }
}
