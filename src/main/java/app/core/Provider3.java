package app.core;

/**
 * Supplies a value on each call; the result is untyped, so callers cast it.
 */
public interface Provider3 {
    Object get();
}
