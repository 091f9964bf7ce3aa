package app.core;

import java.io.File;
import java.util.HashSet;

/**
 * Keeps the files of the native libraries that are already in place, for the collector it was made for.
 */
public final class CollectFilter implements ContentExporter {
    public final int kind;
    public final Object host;
    public final HashSet<File> files = new HashSet<>();

    public CollectFilter(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void export(NamedZipEntry entry, File file, boolean flag) {
        if (flag) {
            files.add(file);
        }
    }
}
