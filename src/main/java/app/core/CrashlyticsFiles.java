package app.core;

import java.io.File;

/**
 * The directory in which crash reporting keeps its common files, such as app exception markers.
 */
public final class CrashlyticsFiles {
    public final File directory;

    public CrashlyticsFiles(File directory) {
        this.directory = directory;
    }
}
