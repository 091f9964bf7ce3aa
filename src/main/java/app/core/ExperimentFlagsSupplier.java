package app.core;

/**
 * Shared instance; get() gives the single ExperimentFlags flag set, built once.
 */
public final class ExperimentFlagsSupplier {
    public static final ExperimentFlagsSupplier INSTANCE = new ExperimentFlagsSupplier();
    public final Supplier3 delegate = AppUtils3.wrapLite(new InstanceSupplier(new ExperimentFlags()));

    public final Object get() {
        return (ExperimentFlags) this.delegate.get();
    }
}
