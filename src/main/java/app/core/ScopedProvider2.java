/*
 * Caches the first value from a wrapped provider, so later get calls return the same object, using
 * double-checked locking on volatile fields. provider returns a provider that is already scoped
 * unchanged, so wrappers never stack. The delegate is dropped after the first value is stored.
 */
package app.core;

public final class ScopedProvider2 implements ValueProvider {
    /**
     * Sentinel meaning no value yet, so a null from the delegate is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance;

    public static ValueProvider provider(ValueProvider provider) {
        if (provider instanceof ScopedProvider2) {
            return provider;
        }
        ScopedProvider2 scopedProvider = new ScopedProvider2();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // If the delegate re-entered get on this thread and stored a value, a
                    // different second result throws; the identical object is accepted.
                    Object obj3 = this.instance;
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
