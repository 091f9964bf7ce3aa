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
}
