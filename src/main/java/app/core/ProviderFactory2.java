/*
 * Caches the first value of a delegate provider using double-checked locking. get reads the
 * volatile instance without a lock, and takes the object's lock only while instance still holds
 * the sentinel. Under the lock it asks the delegate, publishes the value and then drops the
 * delegate so it is never called again. singletonOf returns an instance that is already wrapped as
 * it is, so wrapping happens only once.
 */
package app.core;

/**
 * Wraps a provider so that it is asked once: the first value it gives is kept and returned on
 * every later call.
 */
public final class ProviderFactory2 implements Provider3 {
    /**
     * A private sentinel is used instead of null, so a delegate that returns null still has that
     * null cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider3 delegate;
    public volatile Object instance = UNINITIALIZED;

    public ProviderFactory2(Provider3 delegate) {
        this.delegate = delegate;
    }

    public static Provider3 singletonOf(Provider3 delegate) {
        if (delegate instanceof ProviderFactory2) {
            return delegate;
        }
        return new ProviderFactory2(delegate);
    }

    public static Provider3 of(Provider3 delegate) {
        return singletonOf(delegate);
    }

    @Override
    public final Object get() {
        Object local = this.instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = this.instance;
                if (local == UNINITIALIZED) {
                    local = this.delegate.get();
                    Object current = this.instance;
                    // The delegate's own get may re-enter this method on the same thread, since
                    // the lock is reentrant, and store a value first; a different value here means
                    // a dependency cycle.
                    if (current != UNINITIALIZED && current != local) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + local + ". This is likely due to a circular dependency.");
                    }
                    this.instance = local;
                    this.delegate = null;
                }
            }
        }
        return local;
    }
}
