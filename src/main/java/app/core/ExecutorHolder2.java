package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs work on executor; scheduledExecutor only keeps time and hands each due task over.
 */
public final class ExecutorHolder2 {
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduledExecutor;

    public ExecutorHolder2(ExecutorService executor, ScheduledExecutorService scheduledExecutor) {
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
    }
}
