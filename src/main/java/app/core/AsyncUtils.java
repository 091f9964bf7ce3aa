package app.core;

/** Runs work on the shared background thread, then its callback. */
public final class AsyncUtils {
    private AsyncUtils() {
    }

    /** The callback runs on the main thread when onMain is true, else right after the task on the background thread. */
    public static void execute(Runnable task, Runnable callback, boolean onMain) {
        MainThreadExecutor.workerHandler.post(() -> {
            task.run();
            if (onMain) {
                MainThreadExecutor.post(callback);
            } else {
                callback.run();
            }
        });
    }
}
