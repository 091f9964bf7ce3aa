/*
 * Keeps one shared ComponentHolder. Its get returns the ComponentConfig produced by a supplier
 * built from a new ComponentModule through AppUtils3.wrapLite.
 */
package app.core;

public final class ComponentHolder implements Supplier2 {
    /**
     * Created when the class initializes, together with its delegate.
     */
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public final Supplier3 delegate;

    public ComponentHolder() {
        ComponentModule componentModule = new ComponentModule();
        delegate = AppUtils3.wrapLite(
                new InstanceSupplier(componentModule)
        );
    }

    @Override
    public final ComponentConfig get() {
        return (ComponentConfig) delegate.get();
    }

    public static void warmUp() {
        // Resolves the component eagerly.
        INSTANCE.get().getClass();
    }
}
