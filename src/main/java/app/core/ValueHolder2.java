/*
 * Mutable serializable box around one Object; toString returns "null" while it is empty.
 */
package app.core;

import java.io.Serializable;

public final class ValueHolder2 implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
