package app.core;

import java.io.Serializable;

import com.google.common.collect.ImmutableList;

public final class SerializedList implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object[] elements;

    public SerializedList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Deserialization is resolved by size: no elements gives the empty ImmutableList, one gives a
     * single-element one, and more are cloned so the result does not share this array.
     */
    public Object readResolve() {
        Object[] elements = this.elements;
        // A null elements array throws here.
        int length = elements.length;

        ImmutableList result;
        if (length != 0) {
            if (length != 1) {
                Object[] items = this.elements;
                result = ImmutableList.copyOf((Object[]) items.clone());
            } else {
                result = ImmutableList.of(elements[0]);
            }
        } else {
            result = ImmutableList.of();
        }

        return result;
    }
}
