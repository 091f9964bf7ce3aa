package app.core;

import android.os.FileObserver;

import java.io.File;
import java.util.List;

/**
 * Watches media folders for files that are added, moved in or removed, and marks a rescan as
 * pending when one is.
 */
public final class MediaFileObserver extends FileObserver {
    private static final int MASK = FileObserver.CREATE | FileObserver.MOVED_TO | FileObserver.DELETE | FileObserver.MOVED_FROM | FileObserver.CLOSE_WRITE;

    public final WatcherCallback callback;

    public MediaFileObserver(List<File> folders, WatcherCallback callback) {
        super(folders, MASK);
        this.callback = callback;
    }

    @Override
    public void onEvent(int event, String path) {
        if ((event & MASK) != 0 && path != null) {
            FileWatcherRegistry.rescanPending = true;
        }
    }
}
