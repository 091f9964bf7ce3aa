package app.core;

/**
 * One image load job: the four executors it may run on (disk cache, source, unlimited source,
 * animation), the listeners it reports to, and the pool it goes back to.
 */
public final class ExecutorBundle {
    public final DelegatingExecutorService diskCacheExecutor;
    public final DelegatingExecutorService sourceExecutor;
    public final DelegatingExecutorService sourceUnlimitedExecutor;
    public final DelegatingExecutorService animationExecutor;
    public final ExecutorSettings jobListener;
    public final ExecutorPolicy resourceListener;
    public final ItemPicker pool;

    public ExecutorBundle(DelegatingExecutorService diskCacheExecutor, DelegatingExecutorService sourceExecutor, DelegatingExecutorService sourceUnlimitedExecutor, DelegatingExecutorService animationExecutor, ExecutorSettings jobListener, ExecutorPolicy resourceListener, ItemPicker pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
