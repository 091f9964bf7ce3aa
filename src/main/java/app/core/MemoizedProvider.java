package app.core;

public final class MemoizedProvider implements Supplier3 {
    public static final MemoizedProvider INSTANCE = new MemoizedProvider();
    public final Supplier3 supplier;

    public MemoizedProvider() {
        Supplier3 measurementFlags3Memoize = AppUtils3.wrapLite(new InstanceSupplier(new MeasurementFlags3()));
        this.supplier = measurementFlags3Memoize;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate returns anything other than a
        // Marker7 or null.
        return (Marker7) this.supplier.get();
    }
}
