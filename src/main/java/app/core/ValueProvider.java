/*
 * Single-method source that returns an untyped Object, so the caller chooses the cast.
 */
package app.core;

public interface ValueProvider {
    Object get();
}
