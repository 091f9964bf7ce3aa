package app.core;

/**
 * Supplies a value on each call.
 */
public interface Supplier3 {
    Object get();
}
