/*
 * SortedMap view over a multimap's sorted backing map. Ordering queries go straight to that map,
 * and range views wrap the matching sub-range in a new view tied to the same multimap. The key set
 * is built on first use and cached.
 */
package app.core;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends WrappedMap implements SortedMap {

    public final BaseMultimap multimap;

    public SortedSet cachedKeySet;

    public SortedMapView(BaseMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.multimap = multimap;
    }

    public SortedMap sortedMap() {
        // Casts the map held by WrappedMap back to SortedMap; the constructor hands WrappedMap a
        // SortedMap.
        return (SortedMap) this.wrapped;
    }

    @Override
    public Comparator comparator() {
        return sortedMap().comparator();
    }

    @Override
    public Object firstKey() {
        // Like any SortedMap, this throws NoSuchElementException when the view is empty, and so
        // does lastKey.
        return sortedMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        return new SortedMapView(this.multimap, sortedMap().headMap(obj));
    }

    @Override
    public Set keySet() {
        return (Set) sortedKeySet();
    }

    public SortedSet sortedKeySet() {
        SortedSet sortedSet = this.cachedKeySet;
        if (sortedSet != null) {
            return sortedSet;
        }
        SortedSet created = createSortedKeySet();
        this.cachedKeySet = created;
        return created;
    }

    public SortedSet createSortedKeySet() {
        return new SortedMapKeySet(this.multimap, sortedMap());
    }

    @Override
    public Object lastKey() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        return new SortedMapView(this.multimap, sortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedMap tailMap(Object obj) {
        return new SortedMapView(this.multimap, sortedMap().tailMap(obj));
    }
}
