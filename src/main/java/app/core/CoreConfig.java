package app.core;

/**
 * Configuration of the core component.
 */
public interface CoreConfig {
}
