package app.core;

public final class MeasurementFlagsHolder implements Supplier3 {
    public static final MeasurementFlagsHolder INSTANCE = new MeasurementFlagsHolder();
    public final Supplier3 delegate;

    public MeasurementFlagsHolder() {
        // The delegate is built once per holder, and get casts each value to MeasurementFlagProvider.
        Supplier3 supplier = AppUtils3.wrapLite(new InstanceSupplier(new MeasurementFlags()));
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        Object flags = this.delegate.get();
        return (MeasurementFlagProvider) flags;
    }
}
