package app.core;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the app exception marker files (names that start with ".ae").
 */
public final class ReportFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
