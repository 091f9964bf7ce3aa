/*
 * A single export operation that takes a named zip entry, a file and a flag, and may throw
 * IOException.
 */
package app.core;

import java.io.File;
import java.io.IOException;

public interface ContentExporter {
    void export(NamedZipEntry entry, File file, boolean flag) throws IOException;
}
