/*
 * Double-checked locking: the volatile initialized flag gives a fast path without the lock, and
 * value is written before the flag, so a thread that sees true also sees the value.
 */
package app.core;

/**
 * Asks the delegate once, on first use, then returns that value and lets go of the delegate.
 */
public final class NonSerializableMemoizingSupplier implements Supplier3 {
    public volatile Supplier3 delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object computed = delegate.get();
                    value = computed;
                    initialized = true;
                    // toString relies on the null delegate to show the computed value instead.
                    delegate = null;
                    return computed;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object shown = delegate;
        if (shown == null) {
            shown = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + shown + ")";
    }
}
