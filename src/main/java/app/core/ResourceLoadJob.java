package app.core;

import com.bumptech.glide.load.DataSource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One resource load and the listeners waiting for it. pendingCallbacks counts the deliveries not
 * yet made; the job's hold on the resource ends with the last one. failure is the error of a
 * load that failed.
 */
public final class ResourceLoadJob {
    public final CallbackList callbacks = new CallbackList();
    public final AtomicInteger pendingCallbacks = new AtomicInteger();
    public LoadedResource resource;
    public DataSource dataSource;
    public boolean alternateKey;
    public com.bumptech.glide.load.engine.GlideException failure;

    public final synchronized void removeCallback(ListenerHolder listener) {
        callbacks.entries.remove(new RequestKey(listener, SystemUtils.directExecutor));
    }

    public final synchronized void decrementPending() {
        if (pendingCallbacks.decrementAndGet() == 0 && resource != null) {
            resource.release();
        }
    }
}
