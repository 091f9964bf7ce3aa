/*
 * Runs tasks that a ThreadPoolExecutor rejects on a newly created cached thread pool, instead of
 * dropping them or throwing.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CachedPoolRejectionHandler implements RejectedExecutionHandler {
    public static final CachedPoolRejectionHandler INSTANCE = new CachedPoolRejectionHandler();

    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        ExecutorService executorService = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        // Each rejection builds its own pool. Calling shutdown right after submitting lets this
        // task finish and lets the pool's thread end, with no further work accepted.
        executorService.execute(runnable);
        executorService.shutdown();
    }
}
