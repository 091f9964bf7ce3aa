package app.core;

import java.util.concurrent.Executor;

/**
 * Runs the background tasks of socket connections on its executor.
 */
public final class TaskRunner4 {
    public final Executor executor;

    public TaskRunner4(Executor executor) {
        this.executor = executor;
    }
}
