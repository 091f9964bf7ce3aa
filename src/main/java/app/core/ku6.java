package app.core;

/**
 * Shared instance; a() gives the single mu6 flag set, built once.
 */
public final class ku6 {
    public static final ku6 E = new ku6();
    public final Supplier3 delegate = AppUtils3.wrapLite(new InstanceSupplier(new mu6()));

    public final Object a() {
        return (mu6) this.delegate.get();
    }
}
