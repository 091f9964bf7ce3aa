package app.core;

/**
 * Handles one value.
 */
public interface SingleHandler {
    Object invoke(Object value);
}
