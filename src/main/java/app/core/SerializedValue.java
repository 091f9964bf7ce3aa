package app.core;

import java.io.Serializable;

/**
 * A lazy value that is already computed; lazy holders write themselves as one when serialized.
 */
public final class SerializedValue implements LazyHolder, Serializable {
    public final Object value;

    public SerializedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
