/*
 * Supplies the shared AppConfig from a ConfigFactory, reached through an InstanceSupplier that
 * AppUtils3.wrapLite wraps.
 */
package app.core;

public final class SharedSupplier implements Supplier3 {
    public static final SharedSupplier INSTANCE = new SharedSupplier();
    public final Supplier3 delegate = AppUtils3.wrapLite(new InstanceSupplier(new ConfigFactory()));

    @Override
    public final Object get() {
        return (AppConfig) this.delegate.get();
    }
}
