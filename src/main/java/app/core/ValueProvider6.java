package app.core;

/**
 * Single-method interface exposing an untyped value through getValue.
 */
public interface ValueProvider6 {
    Object getValue();
}
