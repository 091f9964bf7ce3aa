package app.core;

/**
 * Keeps the last cache state that a collector delivered, or null before the first.
 */
public final class ListCacheCollectorImpl {
    public Object value;
}
