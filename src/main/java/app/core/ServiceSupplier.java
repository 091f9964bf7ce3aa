/*
 * Shared supplier of the FlagStoreImpl made by an InstanceSupplier over a BooleanFlagStore,
 * wrapped by AppUtils3.wrapLite; get casts whatever the delegate returns.
 */
package app.core;

public final class ServiceSupplier implements Supplier3 {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();
    public final Supplier3 delegate;

    public ServiceSupplier() {
        BooleanFlagStore flagStore = new BooleanFlagStore();
        InstanceSupplier supplier = new InstanceSupplier(flagStore);
        this.delegate = AppUtils3.wrapLite(supplier);
    }

    /**
     * Fetches the store once and throws if it is null.
     */
    public static void warmUp() {
        FlagStoreImpl flagStore = (FlagStoreImpl) INSTANCE.delegate.get();
        flagStore.getClass();
    }

    @Override
    public final Object get() {
        return (FlagStoreImpl) this.delegate.get();
    }
}
