/*
 * Contract for adding entries read from an open ZipFile into a caller-supplied set; it may throw
 * IOException.
 */
package app.core;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ZipEntryCollector {
    void collectEntries(ZipFile zipFile, HashSet collected) throws IOException;
}
