package app.core;

/**
 * A change that clears a cached collection.
 */
public final class ClearUpdate extends CacheEvent {
}
