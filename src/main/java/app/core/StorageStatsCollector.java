package app.core;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reports how much storage the app takes, at most once per report interval, and re-checks the
 * video permission while the app is in the background.
 */
public final class StorageStatsCollector {
    public static volatile StorageStatsCollector instance;
    public static final long reportInterval = 24 * 60 * 60 * 1000L;
    public static final Runnable DELAYED_TASK = SystemUtils::checkVideoPermission;

    public final LifecycleObserverAdapter callback = new LifecycleObserverAdapter(1, this);

    /** Adds (name, size in bytes) of file or of the whole tree under it, largest entries first. */
    public static void collectFile(File file, String name, List entries, Comparator comparator) {
        if (file == null || !file.exists()) {
            return;
        }
        entries.add(new Pair2(name, sizeOf(file)));
        Collections.sort(entries, comparator);
    }

    /** One entry per directory; several directories of one kind are told apart by their index. */
    public static void collectFiles(File[] files, String name, List entries, Comparator comparator) {
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            collectFile(files[i], files.length > 1 ? name + "_" + i : name, entries, comparator);
        }
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
