package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A loader's load that runs on a background thread and posts its result back to the loader's
 * thread; invoked records that the work started, cancelled that it was cancelled.
 */
public abstract class BackgroundTask {
    public final AtomicBoolean invoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final Loader loader;

    protected BackgroundTask(Loader loader) {
        this.loader = loader;
    }

    public abstract void postResult(Object result);

    /** The loader whose load the task runs. */
    public interface Loader {
        void runLoad();
    }
}
