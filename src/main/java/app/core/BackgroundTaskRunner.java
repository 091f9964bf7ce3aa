/*
 * Shared pool that runs each task on a daemon thread, reusing an idle one or starting a new one.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on daemon background threads, which end after a minute idle.
 */
public final class BackgroundTaskRunner {
    public static final BackgroundTaskRunner defaultRunner = new BackgroundTaskRunner();

    /**
     * With no core threads and a SynchronousQueue, nothing waits in a queue: a task goes to an
     * idle thread or a new one, and idle threads end after 60 seconds.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "BackgroundTaskRunner");
                thread.setDaemon(true);
                return thread;
            });

    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
