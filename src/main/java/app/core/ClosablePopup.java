package app.core;

/**
 * A popup that its owner can close.
 */
public interface ClosablePopup {
    void close();
}
