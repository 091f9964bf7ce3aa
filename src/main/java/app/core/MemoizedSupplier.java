/*
 * Singleton supplier whose delegate is built once, from an InstanceSupplier over fresh
 * MeasurementConsentFlags and wrapped by AppUtils3.memoize. get casts the delegate's value to
 * RemoteConfigImpl.
 */
package app.core;

public final class MemoizedSupplier implements Supplier3 {
    public final Supplier3 delegate;
    public static final MemoizedSupplier INSTANCE = new MemoizedSupplier();

    public MemoizedSupplier() {
        MeasurementConsentFlags flags = new MeasurementConsentFlags();
        InstanceSupplier supplier = new InstanceSupplier(flags);
        delegate = AppUtils3.memoize(supplier);
    }

    @Override
    public final Object get() {

        return (RemoteConfigImpl) delegate.get();
    }
}
