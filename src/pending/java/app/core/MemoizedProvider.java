package app.core;

public final class MemoizedProvider implements FlagSupplier {
    public static final MemoizedProvider INSTANCE = new MemoizedProvider();
    public final FlagSupplier delegate;

    public MemoizedProvider() {
        FlagSupplier measurementFlags3Memoize = AppVersions.wrapLite(new InstanceSupplier(new MeasurementFlags3()));
        this.delegate = measurementFlags3Memoize;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate returns anything other than a
        // FlagsContract or null.
        return (FlagsContract) this.delegate.get();
    }
}
