package app.core;

/**
 * Supplies a value when asked for it.
 */
public interface ValueSupplier {
    Object get();
}
