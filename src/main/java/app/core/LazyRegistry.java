package app.core;

/**
 * Asks the wrapped provider once, on the first get, and keeps what it gave.
 */
public final class LazyRegistry implements ValueProvider3 {
    public final ValueProvider3 factory;
    public volatile Object value;

    public LazyRegistry(ValueProvider3 factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = java.util.Objects.requireNonNull(this.factory.get());
                }
            }
        }
        return this.value;
    }
}
