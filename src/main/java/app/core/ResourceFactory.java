package app.core;

/**
 * Marks a factory of loadable resources.
 */
public interface ResourceFactory {
}
