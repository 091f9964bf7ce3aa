package app.core;

/**
 * Shared instance; a() gives the single yr6 flag set, built once.
 */
public final class wr6 {
    public static final wr6 E = new wr6();
    public final Supplier3 delegate = AppUtils3.wrapLite(new InstanceSupplier(new yr6()));

    public final Object a() {
        return (yr6) this.delegate.get();
    }
}
