/*
 * Holds executors for background work: a cached thread pool exposed as serialExecutor, an
 * ExecutorWrapper built with 1 as limiter, and a lazily created ioDispatcher. The static pool
 * sizes come from the CPU count and are fixed once, when the class loads.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public final ExecutorService serialExecutor;
    public final ExecutorWrapper limiter;
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final LazyHolder ioDispatcher;

    public ExecutorHolder() {
        new ThreadPoolExecutor(corePoolSize, maxPoolSize, 5L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
                Executors.defaultThreadFactory(), CachedPoolRejectionHandler.INSTANCE).allowCoreThreadTimeOut(true);
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        NullChecks.checkExpressionNotNull(newCachedThreadPool, "Executors.newCachedThrea…s.defaultThreadFactory())");
        this.serialExecutor = newCachedThreadPool;
        this.limiter = new ExecutorWrapper(1);
    }

    static {
        ioDispatcher = JsonStore.lazy(LazyFactory.FACTORY);

        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Clamps processors minus one into 2..5, so 1 or 2 CPUs give 2, 4 CPUs give 3 and 8 CPUs
        // give 5; core and max sizes are always equal.
        int puzzlesValue = Math.max(2, Math.min(availableProcessors - 1, 5));
        corePoolSize = puzzlesValue;
        maxPoolSize = puzzlesValue;
    }
}
