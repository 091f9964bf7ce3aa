package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Walks folders on disk and collects the files that the filter accepts, keyed by decoded,
 * lowercased path. Each root is walked in full; a root that can't be read is reported and skipped.
 */
public final class FileScanner {
    private FileScanner() {
    }

    public static LinkedHashMap scanFiles(List roots, ScanFilter filter, boolean hideAudioFolders, boolean pathOnlyMode) {
        AudioFolderScanner scanner = new AudioFolderScanner(filter, hideAudioFolders, pathOnlyMode);
        FileTreeVisitor visitor = new FileTreeVisitor(scanner);
        for (Object root : roots) {
            try {
                Files.walkFileTree(((File) root).toPath(), visitor);
            } catch (IOException | RuntimeException e) {
                SystemUtils.reportCaughtException(e);
            }
        }
        return scanner.getScanResults();
    }
}
