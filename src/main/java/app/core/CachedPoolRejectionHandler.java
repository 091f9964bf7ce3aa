package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CachedPoolRejectionHandler implements RejectedExecutionHandler {
    /**
     * One shared instance. The handler holds no state, so every executor can use it.
     */
    public static final CachedPoolRejectionHandler INSTANCE = new CachedPoolRejectionHandler();

    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        Executors.newCachedThreadPool(Executors.defaultThreadFactory());
    }
}
