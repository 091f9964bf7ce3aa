package app.core;

/**
 * Handles three values.
 */
public interface TripleHandler {
    Object accept(Object first, Object second, Object third);
}
