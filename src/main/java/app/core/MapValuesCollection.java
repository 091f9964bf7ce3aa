/*
 * Live Collection view over the values of a MediaMap, addressed by index. Lookups and removals go
 * straight to the map through indexOfValue, valueAt and removeAt, so changes show on both sides.
 * Adding throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection {

    public final MediaMap map;

    public MapValuesCollection(MediaMap mediaMap) {
        this.map = mediaMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing this view empties the whole backing map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        if (this.map.indexOfValue(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SourceWrapperTask(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MediaMap mediaMap = this.map;
        // Removes only the single entry that indexOfValue reports, even if the same value is
        // stored under several keys.
        int g = mediaMap.indexOfValue(obj);
        if (g >= 0) {
            mediaMap.removeAt(g);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        MediaMap mediaMap = this.map;
        int i = mediaMap.size();
        boolean z = false;
        // After each removal the loop steps both i2 and the bound back, so the slot just emptied
        // is read again. This relies on removeAt closing the gap: removing index 2 of 5 re-reads
        // index 2 with a bound of 4.
        for (int i2 = 0; i2 < i; i2++) {
            if (collection.contains(mediaMap.valueAt(i2))) {
                mediaMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        MediaMap mediaMap = this.map;
        int i = mediaMap.size();
        boolean z = false;
        for (int i2 = 0; i2 < i; i2++) {
            // Same index stepping as removeAll, with the test reversed so that values absent from
            // the given collection are dropped.
            if (!collection.contains(mediaMap.valueAt(i2))) {
                mediaMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        // Copies the values in index order into an array sized to the map at the moment of the
        // call.
        MediaMap mediaMap = this.map;
        int i = mediaMap.size();
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = mediaMap.valueAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.map.collectToArray(1, objArr);
    }
}
