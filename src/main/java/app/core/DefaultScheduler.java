/*
 * Shared singleton Supplier3 whose get forwards to a delegate built once, in the constructor, by
 * wrapping an InstanceSupplier with AppUtils3.wrapLite.
 */
package app.core;

public final class DefaultScheduler implements Supplier3 {

    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    public final Supplier3 delegate;

    public DefaultScheduler() {
        super();
        final InstanceSupplier supplier = new InstanceSupplier(new MeasurementFlags4());
        delegate = AppUtils3.wrapLite(supplier);
    }

    @Override
    public final Result3 get() {
        return (Result3) delegate.get();
    }
}
