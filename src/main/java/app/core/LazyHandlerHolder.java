/*
 * Holds one lazily created value, produced by AppDataSupplier.INSTANCE.invoke on first access and
 * shared after that.
 */
package app.core;

public abstract class LazyHandlerHolder {
    public static final SynchronizedLazy instance = LazyFactory2.lazy(
            AppDataSupplier.INSTANCE::invoke);
}
