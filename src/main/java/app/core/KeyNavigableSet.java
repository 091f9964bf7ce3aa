/*
 * Presents the keys of a navigable map held for a multimap as a NavigableSet. Key lookups go
 * straight to the matching key query on the backing map. Range and descending views wrap the map's
 * own sub-map or descending map in a new instance that shares the same multimap. pollFirst and
 * pollLast remove through an iterator over this view or over its descending view.
 */
package app.core;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class KeyNavigableSet extends SortedMapKeySet implements NavigableSet<Object> {
    public final BaseMultimap outer;

    public KeyNavigableSet(BaseMultimap baseMultimap, NavigableMap navigableMap) {
        super(baseMultimap, navigableMap);
        this.outer = baseMultimap;
    }

    @Override
    public final NavigableMap backingSortedMap() {
        // The constructor accepts only a NavigableMap and hands it to the superclass, so this cast
        // relies on map being that same object.
        return (NavigableMap) (SortedMap) map;
    }

    @Override
    public final Object ceiling(Object obj) {
        // With keys 1, 3 and 5: ceiling(4) is 5, floor(4) is 3, higher(3) is 5 and lower(3) is 1,
        // and each returns null when no such key exists.
        return backingSortedMap().ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        return ((MultimapKeySetView) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        return new KeyNavigableSet(this.outer, backingSortedMap().descendingMap());
    }

    @Override
    public final Object floor(Object obj) {
        return backingSortedMap().floorKey(obj);
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // The one-argument range forms follow the SortedSet rule: headSet excludes its bound,
        // tailSet includes it, and subSet includes the lower bound and excludes the upper. With
        // keys 1, 3 and 5, subSet(1, 5) gives 1 and 3.
        return headSet(obj, false);
    }

    @Override
    public final Object higher(Object obj) {
        return backingSortedMap().higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return backingSortedMap().lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // An empty set yields null instead of throwing; otherwise the first key is read and then
        // removed through the same iterator.
        Iterator iterator = iterator();
        Object first;
        if (iterator.hasNext()) {
            first = iterator.next();
            iterator.remove();
        } else {
            first = null;
        }
        return first;
    }

    @Override
    public final Object pollLast() {
        Iterator iterator = descendingIterator();
        Object last;
        if (iterator.hasNext()) {
            last = iterator.next();
            iterator.remove();
        } else {
            last = null;
        }
        return last;
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        return new KeyNavigableSet(this.outer, backingSortedMap().headMap(obj, z));
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new KeyNavigableSet(this.outer, backingSortedMap().subMap(obj, z, obj2, z2));
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new KeyNavigableSet(this.outer, backingSortedMap().tailMap(obj, z));
    }
}
