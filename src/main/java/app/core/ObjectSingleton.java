/*
 * A serializable singleton whose readResolve replaces any deserialized copy with INSTANCE, so
 * deserialization never yields a second instance.
 */
package app.core;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class ObjectSingleton implements Serializable {
    public static final ObjectSingleton INSTANCE = new ObjectSingleton();

    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
