package app.core;

/** Tracks changes of the play queue; one instance per process, made on first use. */
public final class QueueChangeTracker {
    public static final SynchronizedLazy lazyInstance = LazyFactory2.createLazy(QueueChangeTracker::new);
}
