package app.core;

import java.io.Serializable;

import app.core.pa4;
import app.core.v52;
import app.core.vx4;

public final class SerializedList implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object[] elements;

    public SerializedList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Deserialization is resolved by size: no elements gives pa4.M, one gives vx4, and more are
     * cloned so the result does not share this array.
     */
    public Object readResolve() {
        Object[] elements = this.elements;
        // A null elements array throws here.
        int length = elements.length;

        v52 result;
        if (length != 0) {
            if (length != 1) {
                Object[] items = this.elements;
                result = v52.p(items.length, (Object[]) items.clone());
            } else {
                result = new vx4(elements[0]);
            }
        } else {
            result = pa4.M;
        }

        return result;
    }
}
