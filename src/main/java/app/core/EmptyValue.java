package app.core;

/**
 * The default entry of a map: the key and value types, and the default both start from.
 */
public final class EmptyValue {
    public final ValueType keyType;
    public final ValueType valueType;
    public final Object defaultValue;

    public EmptyValue(ValueType keyType, ValueType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
