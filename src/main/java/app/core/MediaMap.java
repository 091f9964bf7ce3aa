package app.core;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * A memory-saving map from keys to values, as AndroidX's ArrayMap.
 */
public class MediaMap<K, V> extends ArrayMap<K, V> {
    public MediaMap() {
        super();
    }

    public MediaMap(SimpleArrayMap map) {
        super(map);
    }

    /** The index of the first entry holding the value, or -1. */
    public int indexOfValue(Object value) {
        for (int i = 0; i < size(); i++) {
            Object current = valueAt(i);
            if (value == null ? current == null : value.equals(current)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The keys (kind 0) or values (any other kind) in the given array, or in a new one of its
     * type when it is too small; a larger array gets null after the last entry.
     */
    public Object[] collectToArray(int kind, Object[] array) {
        int size = size();
        if (array.length < size) {
            array = (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = kind == 0 ? keyAt(i) : valueAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
