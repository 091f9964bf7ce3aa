package app.core;

/**
 * Combines the latest value of each source into one value.
 */
public interface Combiner {
    Object combine(Object... args);
}
