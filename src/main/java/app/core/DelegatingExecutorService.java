/*
 * Exposes a ThreadPoolExecutor only through the ExecutorService interface. Every call, including
 * toString, is forwarded unchanged to that one pool, so the pool's own tuning methods are not
 * reachable through this type. The two static fields are shared across all instances, and nothing
 * in this class reads or updates them.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Static and volatile, so a write from any thread is visible to readers on other threads. No
     * code in this class changes it.
     */
    public static volatile int instanceCount = 0;
    public static final long TIMEOUT_MILLIS;
    /**
     * Typed as ExecutorService even though the constructor requires a ThreadPoolExecutor, which
     * limits what the rest of the class can call on it.
     */
    public final ExecutorService delegate;

    static {
        // Computed once at class initialisation: 10 seconds, or 10,000 ms.
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    }

    /**
     * The pool is not copied. Shutting down through this wrapper shuts down the same pool for
     * every other holder of it.
     */
    public DelegatingExecutorService(final ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(final Runnable runnable) {
        this.delegate.execute(runnable);
    }

    /**
     * The Collection and List are raw types. Under the ExecutorService contract the collection
     * holds Callables and the returned list holds their Futures, so callers get unchecked
     * elements.
     */
    @Override
    public final List invokeAll(final Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final List invokeAll(final Collection collection, final long timeout, final TimeUnit timeUnit)
            throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(final Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    /**
     * Following the ExecutorService contract, this throws TimeoutException if no task completes
     * successfully within the timeout.
     */
    @Override
    public final Object invokeAny(final Collection collection, final long timeout, final TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    /**
     * Returns the queued tasks that the pool never started, as the delegate reports them.
     */
    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(final Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final Future submit(final Runnable runnable, final Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(final Callable callable) {
        return this.delegate.submit(callable);
    }

    /**
     * Delegated so that logs show the pool's own description instead of this wrapper's identity.
     */
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
