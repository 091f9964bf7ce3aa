/*
 * Wraps another supplier so that its get() runs at most once even under contention, and later
 * calls return the stored result without locking.
 */
package app.core;

/**
 * Supplier that asks {@link #delegate2} for its value once and then returns the cached value.
 */
public final class MemoizedSupplier2 <T> implements Supplier3
{
    public volatile Supplier3 delegate2;


    /**
     * Volatile and written after value, so a thread that reads true also sees the stored value. A
     * null result still counts as initialized.
     */
    public volatile boolean initialized;


    public T value;

    @Override
    public T get()
    {
        // Double-checked locking.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = (T) delegate2.get();
                    value = t;
                    initialized = true;
                    // Release the delegate to GC.
                    delegate2 = null;
                    return t;
                }
            }
        }
        return value;
    }


    @Override
    public String toString()
    {
        // While still pending, the delegate's text is shown; afterwards a cached 5, for example,
        // prints Suppliers.memoize(<supplier that returned 5>).
        Object value = this.delegate2;
        if (value == null) {
            String returned = String.valueOf(this.value);
            value = new StringBuilder(returned.length() + 25).append("<supplier that returned ").append(returned).append(">").toString();
        }
        String description = value.toString();
        return new StringBuilder(description.length() + 19).append("Suppliers.memoize(").append(description).append(")").toString();
    }
}
