/*
 * Collects objects in a list and turns them into an array whose element type is componentType,
 * including arrays of primitives.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayBuilder {
    public final Class<?> componentType;
    public final ArrayList<Object> items = new ArrayList<>();

    public ArrayBuilder(Class<?> cls) {
        this.componentType = cls;
    }

    public final Object toArray() {
        Object objNewInstance;
        int i = 0;
        // A primitive array cannot be cast to Object[], so each element is stored with Array.set,
        // which unboxes it; a null or wrongly typed element makes Array.set throw
        // IllegalArgumentException.
        if (this.componentType.isPrimitive()) {
            objNewInstance = Array.newInstance(this.componentType, this.items.size());
            Iterator<Object> it = this.items.iterator();
            while (it.hasNext()) {
                Array.set(objNewInstance, i, it.next());
                i++;
            }
        } else {
            // The passed array already has the exact size, so toArray fills it and returns it; an
            // element that is not assignable to componentType raises ArrayStoreException.
            objNewInstance = this.items.toArray((Object[]) Array.newInstance(this.componentType, this.items.size()));
        }
        return objNewInstance;
    }
}
