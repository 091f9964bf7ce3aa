package app.core;

/**
 * Gives a value when asked; the value may be created on the first call.
 */
public interface ValueProvider3 {
    Object get();
}
