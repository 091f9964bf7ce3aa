package app.core;

/**
 * Shared instance; get() gives the single AnalyticsFlags flag set, built once.
 */
public final class AnalyticsFlagsSupplier {
    public static final AnalyticsFlagsSupplier INSTANCE = new AnalyticsFlagsSupplier();
    public final Supplier3 delegate = AppUtils3.wrapLite(new InstanceSupplier(new AnalyticsFlags()));

    public final Object get() {
        return (AnalyticsFlags) this.delegate.get();
    }
}
