/*
 * Adapts a file-tree walk to a MediaScanner. A directory is entered only when shouldScan accepts
 * it, each visited file goes to cacheFile, and a failed visit goes to FileErrors.report while the
 * walk continues.
 */
package app.core;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public final class FileTreeVisitor extends SimpleFileVisitor {
    public final MediaScanner callback;

    public FileTreeVisitor(MediaScanner mediaScanner) {
        this.callback = mediaScanner;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult preVisitDirectory(Object pathObject, BasicFileAttributes attributes) {
        Path dir = (Path) pathObject;
        // A null path or null attributes skips the subtree without asking the scanner.
        return (dir == null || attributes == null) ? FileVisitResult.SKIP_SUBTREE : this.callback.shouldScan(new JavaFileItem(dir, attributes)) ? FileVisitResult.CONTINUE : FileVisitResult.SKIP_SUBTREE;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult visitFile(Object pathObject, BasicFileAttributes attributes) {
        Path file = (Path) pathObject;
        // A file with a null path or null attributes is not cached, but the walk still continues.
        if (file != null && attributes != null) {
            this.callback.cacheFile(new JavaFileItem(file, attributes));
        }
        return FileVisitResult.CONTINUE;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult visitFileFailed(Object pathObject, IOException exception) {
        FileErrors.report(pathObject);
        return FileVisitResult.CONTINUE;
    }
}
