package app.core;

import android.util.Log;

/** Records files that a folder walk could not visit. */
public final class FileErrors {
    private FileErrors() {
    }

    public static void report(Object path) {
        Log.w("FileTreeVisitor", "cannot visit " + path);
    }
}
