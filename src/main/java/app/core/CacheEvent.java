package app.core;

/**
 * A change of a cached collection, stamped with the time it was made.
 */
public abstract class CacheEvent {
    public long timestamp;
}
