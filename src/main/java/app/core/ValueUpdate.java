package app.core;

/**
 * A change that replaces one value of a cached collection.
 */
public final class ValueUpdate extends CacheEvent {
    public final Object value;

    public ValueUpdate(Object value) {
        this.value = value;
    }
}
