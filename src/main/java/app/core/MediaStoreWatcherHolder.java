package app.core;

/** The process's one screenshot watcher, made when the class is first used. */
public final class MediaStoreWatcherHolder {
    public static final MediaStoreWatcher watcher = new MediaStoreWatcher();

    private MediaStoreWatcherHolder() {
    }
}
