package app.core;

/**
 * A function of two values, as the reactive hooks take it.
 */
public interface BiTransformer {
    Object combine(Object first, Object second);
}
