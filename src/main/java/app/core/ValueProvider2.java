package app.core;

/**
 * Hands out one value on request.
 */
public interface ValueProvider2 extends Provider3 {
    Object get();
}
