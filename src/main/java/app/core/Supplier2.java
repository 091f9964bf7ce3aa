package app.core;

/**
 * Supplies a value on each call.
 */
public interface Supplier2 {
    Object get();
}
