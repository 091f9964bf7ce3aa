/*
 * A set view over a HashMapBase, which serves as the entry set when kind is 0 and as the key set
 * for any other kind. Each operation first asks the map for backingMap(). When that is non-null
 * the call goes to the matching view of that Map; otherwise it works on the map's own index
 * lookups and arrays. The view keeps nothing but the map and kind, and size and contains read the
 * map on every call.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Entry and key set views of HashMapBase
public final class HashMapView extends AbstractSet {
    public final int kind;
    public final HashMapBase map;

    public HashMapView(HashMapBase map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Both kinds clear the whole map, since removing every key or every entry empties it
        // alike.
        switch (kind) {
            case 0: // entries
                map.clear();
                break;
            default: // keys
                map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0: { // entries
                Map source = map.backingMap();
                if (source != null) {
                    return source.entrySet().contains(obj);
                }
                // An entry counts as present only when its key is found and the stored value at
                // that index equals its value under equalsNullable; a non-entry object gives
                // false.
                if (obj instanceof Map.Entry) {
                    Map.Entry obj2 = (Map.Entry) obj;
                    Object key = obj2.getKey();
                    Object value = obj2.getValue();
                    int index = map.indexOf(key);
                    // An index of -1 means the key is absent.
                    if (index != -1 && AppUtils4.equalsNullable(map.getValues()[index], value)) {
                        return true;
                    }
                }
                return false;
            }
            default: // keys
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: { // entries
                Map source = map.backingMap();
                // ModifierWrapper numbers its modes the other way round: 1 for entries, 0 for
                // keys.
                return source != null ? source.entrySet().iterator() : new ModifierWrapper(map, 1);
            }
            default: { // keys
                Map source = map.backingMap();
                return source != null ? source.keySet().iterator() : new ModifierWrapper(map, 0);
            }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (kind) {
            case 0: { // entries
                boolean modified = false;
                Map source = map.backingMap();
                if (source != null) {
                    return source.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry obj2 = (Map.Entry) obj;
                    // When isFull() returns true nothing is looked up, and the method reports
                    // false.
                    if (!map.isFull()) {
                        int hash = map.getHash();
                        Object key = obj2.getKey();
                        Object value = obj2.getValue();

                        Object t = map.table;
                        Objects.requireNonNull(t);
                        // Looks for an index whose key and value both match, using the map's hash,
                        // table and its key, next and value arrays. -1 means no such entry.
                        int index = CoroutineCompletion.findEntryIndex(key, value, hash, t, map.getKeys(), map.getNext(), map.getValues());
                        boolean b = index != -1;

                        if (b) {
                            map.removeEntry(index, hash);
                            // After removeEntry, the map's size and modCount are adjusted here.
                            map.size--;
                            map.modCount += 32;
                            return true;
                        }
                    }
                }
                return modified;
            }
            default: { // keys
                boolean modified = false;
                Map source = map.backingMap();
                if (source != null) {
                    return source.keySet().remove(obj);
                }
                if (map.findValueIndex(obj) != HashMapBase.NOT_FOUND) {
                    modified = true;
                }
                return modified;
            }
        }
    }

    @Override
    public final int size() {
        // Both kinds report the map's entry count, one key per entry.
        switch (kind) {
            case 0: // entries
                return map.size();
            default: // keys
                return map.size();
        }
    }
}
