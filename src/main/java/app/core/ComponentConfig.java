package app.core;

/**
 * Configuration that a component is built with.
 */
public interface ComponentConfig {
}
