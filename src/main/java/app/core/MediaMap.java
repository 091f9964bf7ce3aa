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
}
