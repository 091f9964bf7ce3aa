/*
 * Shared supplier of a SettingsStore built by an InstanceSupplier over a SettingsStoreFactory and
 * wrapped by AppUtils3.wrapLite; get casts the delegate's result to SettingsStore.
 */
package app.core;

public final class SingletonSupplier implements Supplier3 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Supplier3 delegate;

    public SingletonSupplier() {
        SettingsStoreFactory factory = new SettingsStoreFactory();
        InstanceSupplier supplier = new InstanceSupplier(factory);
        this.delegate = AppUtils3.wrapLite(supplier);
    }


    @Override
    public final Object get() {
        return (SettingsStore) this.delegate.get();
    }
}
