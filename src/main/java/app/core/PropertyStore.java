package app.core;

/**
 * Holds the value of one delegated property.
 */
public final class PropertyStore {
    public Object value;

    public final Object getValue(PropertyRef property) {
        return value;
    }
}
