package app.core;

/** Runs work on the shared background thread, then its callback. */
public final class AsyncUtils {
    private AsyncUtils() {
    }

    /** The callback runs on the main thread when onMain is true, else right after the task on the background thread. */
    public static void execute(Runnable task, Runnable callback, boolean onMain) {
        if (onMain) {
            TaskRunner.execute(task, callback);
            return;
        }
        MainThreadExecutor.workerHandler.post(() -> {
            task.run();
            callback.run();
        });
    }
}
