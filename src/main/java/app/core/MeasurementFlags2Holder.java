package app.core;

public final class MeasurementFlags2Holder implements Supplier3 {
    public static final MeasurementFlags2Holder INSTANCE = new MeasurementFlags2Holder();
    public final Supplier3 delegate;

    public MeasurementFlags2Holder() {
        // The delegate is built once per holder, and get casts each value to ConsentFlagsContract.
        Supplier3 supplier = AppUtils3.wrapLite(new InstanceSupplier(new MeasurementFlags2()));
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        Object flags = this.delegate.get();
        return (ConsentFlagsContract) flags;
    }
}
