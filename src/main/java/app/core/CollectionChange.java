package app.core;

/**
 * Base of the changes made to a collection; CollectionUpdate carries the replacement values.
 */
public abstract class CollectionChange extends CacheEvent {
}
