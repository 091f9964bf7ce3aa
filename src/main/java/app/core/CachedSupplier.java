/*
 * Exposes a shared singleton whose get() forwards to a delegate built once in the constructor from
 * an InstanceSupplier over a new ValueSource, casting each result to ConfigValue.
 */
package app.core;

public final class CachedSupplier implements Supplier3 {
    public static final CachedSupplier INSTANCE =
            new CachedSupplier();

    public final Supplier3 delegate;

    public CachedSupplier() {
        ValueSource valueSource = new ValueSource();
        InstanceSupplier instanceSupplier = new InstanceSupplier(valueSource);
        this.delegate =
                AppUtils3.wrapLite(instanceSupplier);
    }

    @Override
    public final Object get() {
        Object object = this.delegate.get();
        return (ConfigValue)object;
    }
}
