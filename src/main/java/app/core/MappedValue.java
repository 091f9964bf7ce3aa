package app.core;

/**
 * A value that a mapping passes through unchanged.
 */
public interface MappedValue {
}
