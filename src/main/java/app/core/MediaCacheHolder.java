package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The results of the startup tasks that have run, kept under each task's class.
 */
public final class MediaCacheHolder {
    public static final LazyHolder lazyInstance = new SynchronizedLazy(MediaCacheHolder::new);

    public final ConcurrentHashMap results = new ConcurrentHashMap();
}
