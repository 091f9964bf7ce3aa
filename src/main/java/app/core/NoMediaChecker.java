package app.core;

import java.io.File;

/**
 * Tells whether a file is clear of .nomedia: its folder holds no .nomedia file, so it is scanned
 * as usual.
 */
public final class NoMediaChecker {
    public final boolean check(FileItem file) {
        FileItem parent = file.getParent();
        if (parent == null || parent.getPath() == null) {
            return true;
        }
        return !new File(parent.getPath(), ".nomedia").exists();
    }
}
