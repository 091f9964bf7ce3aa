package app.core;

/**
 * Marks a provider of app components.
 */
public interface ComponentProvider {
}
