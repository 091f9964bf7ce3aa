/*
 * Wraps one sorted submap for a multimap owner. Comparator, first key and last key come straight
 * from that submap. Every range view and the key set it hands out is built on the same owner, over
 * the matching part of the submap.
 */
package app.core;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

/** An EntriesView over a sorted submap: its keys keep their order, and its sub-ranges are views too. */
public class SortedEntrySetView extends EntriesView implements SortedMap {
    public SortedEntrySetView(BaseMultimap owner, SortedMap submap) {
        super(owner, submap);
    }

    public SortedMap sortedMap() {
        return (SortedMap) this.submap;
    }

    @Override
    public final Comparator comparator() {
        // A null comparator means the keys use their natural order.
        return sortedMap().comparator();
    }

    @Override
    public final Object firstKey() {
        // Like any SortedMap, this throws NoSuchElementException when the submap is empty.
        return sortedMap().firstKey();
    }

    @Override
    public final Object lastKey() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedMap headMap(Object toKey) {
        // toKey itself is excluded, as SortedMap's headMap requires.
        return new SortedEntrySetView(this.owner, sortedMap().headMap(toKey));
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedEntrySetView(this.owner, sortedMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SortedEntrySetView(this.owner, sortedMap().tailMap(fromKey));
    }

    @Override
    public SortedSet keySet() {
        // A sorted key set over the same submap, so the keys keep their order.
        return new SortedMapKeySet(this.owner, sortedMap());
    }
}
