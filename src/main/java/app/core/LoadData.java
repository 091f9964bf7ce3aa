package app.core;

import java.io.File;

/**
 * Writes one cache entry into the file given; false when nothing was written.
 */
public interface LoadData {
    boolean write(File file);
}
