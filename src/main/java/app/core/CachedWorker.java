package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * A pooled worker thread; once released to the pool it expires at expirationTime (System.nanoTime).
 */
public final class CachedWorker extends rx.internal.schedulers.NewThreadWorker implements Subscription {
    public long expirationTime;

    public CachedWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
