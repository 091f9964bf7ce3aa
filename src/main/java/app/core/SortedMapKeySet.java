/*
 * Sorted key-set view over a sorted map that belongs to a multimap. Ordering queries go straight
 * to the map. Range views wrap the map's own head, sub and tail maps in new views tied to the same
 * multimap, so they follow later changes to it.
 */
package app.core;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet extends MultimapKeySetView implements SortedSet<Object> {
    public final BaseMultimap this$0;

    public SortedMapKeySet(BaseMultimap baseMultimap, SortedMap sortedMap) {
        super(baseMultimap, sortedMap);
        this.this$0 = baseMultimap;
    }

    /**
     * The cast holds because the constructor only accepts a SortedMap.
     */
    public SortedMap backingSortedMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return backingSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map, first and last throw NoSuchElementException, as SortedMap does.
        return backingSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        SortedMap sortedMap = backingSortedMap().headMap(obj);
        return new SortedMapKeySet(this.this$0, sortedMap);
    }

    @Override
    public final Object last() {
        return backingSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        SortedMap sortedMap = backingSortedMap().subMap(obj, obj2);
        return new SortedMapKeySet(this.this$0, sortedMap);
    }

    @Override
    public SortedSet tailSet(Object obj) {
        SortedMap sortedMap = backingSortedMap().tailMap(obj);
        return new SortedMapKeySet(this.this$0, sortedMap);
    }
}
