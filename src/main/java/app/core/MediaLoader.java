/*
 * Holds a single-thread executor for media loading, together with the current load task and any
 * fatal error. isLoading reports whether a task is set. cancel requires a current task and fails
 * its state check without one; otherwise it cancels the task, passing false.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaLoader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, -9223372036854775807L);
    public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(3, -9223372036854775807L);
    public final ExecutorService executorService;
    public LoadTask currentTask;
    public IOException fatalError;

    public MediaLoader(String str) {
        // The worker's name is the prefix plus the given string, so each loader can be told apart
        // in thread dumps.
        this.executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory2("ExoPlayer:Loader:".concat(str)));
    }

    public static void setFatalError(MediaLoader loader, IOException error) {
        loader.fatalError = error;
    }

    public void cancel() {
        LoadTask task = this.currentTask;
        // Throws when no task is running, so callers should check isLoading first.
        Checks.checkStateNotNull(task);
        task.cancel(false);
    }

    public boolean isLoading() {
        return this.currentTask != null;
    }
}
