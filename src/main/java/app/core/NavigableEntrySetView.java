package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;

/** A SortedEntrySetView over a navigable submap, with the navigation of a NavigableMap. */
public final class NavigableEntrySetView extends SortedEntrySetView implements NavigableMap {
    public NavigableEntrySetView(BaseMultimap owner, NavigableMap submap) {
        super(owner, submap);
    }

    @Override
    public final NavigableMap sortedMap() {
        return (NavigableMap) this.submap;
    }

    @Override
    public final Map.Entry lowerEntry(Object key) {
        return wrapEntry(sortedMap().lowerEntry(key));
    }

    @Override
    public final Object lowerKey(Object key) {
        return sortedMap().lowerKey(key);
    }

    @Override
    public final Map.Entry floorEntry(Object key) {
        return wrapEntry(sortedMap().floorEntry(key));
    }

    @Override
    public final Object floorKey(Object key) {
        return sortedMap().floorKey(key);
    }

    @Override
    public final Map.Entry ceilingEntry(Object key) {
        return wrapEntry(sortedMap().ceilingEntry(key));
    }

    @Override
    public final Object ceilingKey(Object key) {
        return sortedMap().ceilingKey(key);
    }

    @Override
    public final Map.Entry higherEntry(Object key) {
        return wrapEntry(sortedMap().higherEntry(key));
    }

    @Override
    public final Object higherKey(Object key) {
        return sortedMap().higherKey(key);
    }

    @Override
    public final Map.Entry firstEntry() {
        return wrapEntry(sortedMap().firstEntry());
    }

    @Override
    public final Map.Entry lastEntry() {
        return wrapEntry(sortedMap().lastEntry());
    }

    @Override
    public final Map.Entry pollFirstEntry() {
        return pollEntry(entrySet().iterator());
    }

    @Override
    public final Map.Entry pollLastEntry() {
        return pollEntry(descendingMap().entrySet().iterator());
    }

    /** Removes the iterator's next key and returns it with an unmodifiable copy of its values. */
    public final Map.Entry pollEntry(Iterator entryIterator) {
        if (!entryIterator.hasNext()) {
            return null;
        }
        Map.Entry entry = (Map.Entry) entryIterator.next();
        List output = this.owner.createValues();
        output.addAll((Collection) entry.getValue());
        entryIterator.remove();
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), Collections.unmodifiableList(output));
    }

    @Override
    public final NavigableMap descendingMap() {
        return new NavigableEntrySetView(this.owner, sortedMap().descendingMap());
    }

    @Override
    public final NavigableSet keySet() {
        return navigableKeySet();
    }

    @Override
    public final NavigableSet navigableKeySet() {
        return new KeyNavigableSet(this.owner, sortedMap());
    }

    @Override
    public final NavigableSet descendingKeySet() {
        return descendingMap().navigableKeySet();
    }

    @Override
    public final NavigableMap subMap(Object fromKey, Object toKey) {
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public final NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        return new NavigableEntrySetView(this.owner, sortedMap().subMap(fromKey, fromInclusive, toKey, toInclusive));
    }

    @Override
    public final NavigableMap headMap(Object toKey) {
        return headMap(toKey, false);
    }

    @Override
    public final NavigableMap headMap(Object toKey, boolean inclusive) {
        return new NavigableEntrySetView(this.owner, sortedMap().headMap(toKey, inclusive));
    }

    @Override
    public final NavigableMap tailMap(Object fromKey) {
        return tailMap(fromKey, true);
    }

    @Override
    public final NavigableMap tailMap(Object fromKey, boolean inclusive) {
        return new NavigableEntrySetView(this.owner, sortedMap().tailMap(fromKey, inclusive));
    }
}
