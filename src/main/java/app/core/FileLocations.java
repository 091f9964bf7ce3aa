/*
 * Interface for supplying six named directories as File values.
 */
package app.core;

import java.io.File;

public interface FileLocations {
    File getDataDir();

    File getCacheDir();

    File getLogDir();

    File getTempDir();

    File getExternalDir();

    File getDownloadDir();
}
