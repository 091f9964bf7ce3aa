package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Finds where each native library of a split goes under the native library folder, and hands each
 * with its file and whether that file is already there to the exporter.
 */
public final class SplitLibraryExtractor {
    public static final Pattern LIBRARY_PATTERN = Pattern.compile("lib/([^/]+)/(.*\\.so)$");
    public final File nativeLibraryDir;

    public SplitLibraryExtractor(File nativeLibraryDir) {
        this.nativeLibraryDir = nativeLibraryDir;
    }

    public final File libraryFile(String splitId, String libraryName) {
        File dir = new File(this.nativeLibraryDir, splitId);
        dir.mkdirs();
        return new File(dir, libraryName);
    }

    public final void extractLibraries(SplitFileInfo split, Set entries, ContentExporter exporter) throws IOException {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            NamedZipEntry library = (NamedZipEntry) iterator.next();
            File file = libraryFile(split.splitId, library.entryName);
            // A file of another size is taken for a partial copy and counts as missing.
            boolean exists = file.exists() && file.length() == library.entry.getSize();
            exporter.export(library, file, exists);
        }
    }
}
