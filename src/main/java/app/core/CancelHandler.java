package app.core;

/**
 * Puts its owner back in its first state.
 */
public interface CancelHandler {
    void reset();
}
