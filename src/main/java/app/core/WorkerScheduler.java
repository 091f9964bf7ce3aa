package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the measurement component's work on one worker thread; state owned by that work may be
 * touched only from the worker.
 */
public final class WorkerScheduler {
    /** The component whose work this runs. */
    public Object service;
    private volatile Thread workerThread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        workerThread = thread;
        return thread;
    });

    public final void post(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Lets queued work finish and takes no more. */
    public final void shutdown() {
        executor.shutdown();
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
