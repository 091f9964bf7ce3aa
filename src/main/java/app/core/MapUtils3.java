package app.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Maps built from pairs, and lookups that need the key to be there.
 */
public class MapUtils3 {
    protected MapUtils3() {
    }

    /** The pairs in their order; a later pair with the same key replaces the earlier value. */
    public static <K, V> Map<K, V> mapOf(Pair2... pairs) {
        return putPairs(new LinkedHashMap<>(mapCapacity(pairs.length)), pairs);
    }

    public static <K, V> Map<K, V> mapOfPairs(Pair2... pairs) {
        return mapOf(pairs);
    }

    public static <K, V> HashMap<K, V> of(Pair2... pairs) {
        return putPairs(new HashMap<>(mapCapacity(pairs.length)), pairs);
    }

    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair2... pairs) {
        return putPairs(new LinkedHashMap<>(mapCapacity(pairs.length)), pairs);
    }

    /** The value of a key that must be in the map, even when that value is null. */
    public static <K, V> V getValue(Map<K, V> map, K key) {
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <K, V, M extends Map<K, V>> M putPairs(M map, Pair2[] pairs) {
        for (Pair2 pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }

    private static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
