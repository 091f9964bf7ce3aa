/*
 * Singleton supplier that delegates to a wrapped supplier over a ConfigSource. ensureInitialized
 * forces one get and throws if the value is null.
 */
package app.core;

public final class LazyConfigProvider implements Supplier3 {
    public static final LazyConfigProvider INSTANCE = new LazyConfigProvider();
    public final Supplier3 lazyValue = AppUtils3.wrapLite(new InstanceSupplier(new ConfigSource()));

    public static void ensureInitialized() {
        ((Marker18) INSTANCE.lazyValue.get()).getClass();
    }

    @Override
    public final Object get() {
        return (Marker18) this.lazyValue.get();
    }
}
