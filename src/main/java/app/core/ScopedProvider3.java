/*
 * Caches the first value a wrapped InstanceProvider gives and returns it on every later get. The
 * UNINITIALIZED sentinel, not null, marks the empty state, so a null result is cached too. The
 * static helpers avoid wrapping a provider twice.
 */
package app.core;

public final class ScopedProvider3 implements InstanceProvider, Marker16 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile InstanceProvider factory;

    public ScopedProvider3(InstanceProvider provider) {
        this.factory = provider;
    }

    // Double-checked locking: the factory is invoked at most once and then released.
    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.factory.get();
                    Object current = this.instance;
                    // The lock is reentrant, so a factory that calls back into get on the same
                    // thread may already have stored a value; an equal reference is accepted, and
                    // a different one fails.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.factory = null;
                }
            }
        }
        return result;
    }

    /**
     * Any Marker16 comes back as is, ScopedProvider3 included; ensureScoped skips wrapping only
     * for ScopedProvider3 itself.
     */
    public static Marker16 wrap(InstanceProvider provider) {
        return provider instanceof Marker16 ? (Marker16) provider : new ScopedProvider3(provider);
    }

    public static InstanceProvider ensureScoped(InstanceProvider provider) {
        return provider instanceof ScopedProvider3 ? provider : new ScopedProvider3(provider);
    }
}
