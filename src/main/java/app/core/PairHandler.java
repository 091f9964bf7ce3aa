package app.core;

/**
 * Handles a pair of values.
 */
public interface PairHandler {
    Object handle(Object first, Object second);
}
