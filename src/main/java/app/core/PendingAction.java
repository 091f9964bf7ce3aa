package app.core;

/**
 * An action that waits to be run once.
 */
public interface PendingAction {
    void run();
}
