/*
 * Exposes one shared instance wrapping, through AppUtils3.memoize, a supplier built around a
 * MeasurementFlags5; get returns its value cast to EmptyTagInterface.
 */
package app.core;

public final class SupplierHolder
    implements Provider3 {

    public static final SupplierHolder INSTANCE = new SupplierHolder();
    public final Supplier3 delegate;

    public SupplierHolder() {
        MeasurementFlags5 measurementflags5 = new MeasurementFlags5();
        InstanceSupplier instancesupplier = new InstanceSupplier(measurementflags5);
        delegate = AppUtils3.memoize(instancesupplier);
    }

    @Override
    public final Object get() {
        return (EmptyTagInterface)delegate.get();
    }
}
