package app.core;

/**
 * Marks a value bound to an owner at an index.
 */
public interface ValueBinding {
}
