package app.core;

/**
 * The state of a cache that holds nothing yet.
 */
public final class EmptyState extends CacheEvent {
}
