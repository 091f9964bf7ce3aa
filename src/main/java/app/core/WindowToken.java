package app.core;

/**
 * Identifies the window that a view is attached to.
 */
public interface WindowToken {
}
