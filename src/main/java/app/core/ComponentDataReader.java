package app.core;

/**
 * The measurement component as its data readers see it: the worker scheduler that their reads and
 * writes must run on.
 */
public final class ComponentDataReader {
    public final WorkerScheduler scheduler;

    public ComponentDataReader(WorkerScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static void checkInitialized(WorkerScheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
