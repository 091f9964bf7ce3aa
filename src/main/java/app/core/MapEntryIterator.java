/*
 * Walks a SmallSortedMap's entries, first by index through its entry list and then through its
 * overflow map's entry set, and can remove the entry last returned. index points at the last list
 * entry returned and starts at -1. Once index passes the list size, calls go to the overflow
 * iterator, which is created lazily.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public Iterator entryIterator;
    public boolean canRemove;
    public int index;
    public final SmallSortedMap map;

    public MapEntryIterator(SmallSortedMap map) {
        this.map = map;
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.map.overflowEntries.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        // The overflow emptiness check comes first, so no overflow iterator is created while that
        // map is empty.
        return this.index + 1 < this.map.entryList.size() || !this.map.overflowEntries.isEmpty() && this.getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        Map.Entry entry = i < this.map.entryList.size() ? (Map.Entry)this.map.entryList.get(this.index) : (Map.Entry)this.getEntryIterator().next();
        return entry;
    }

    @Override
    public final void remove() {
        // Each next allows one remove; a second remove without another next throws.
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            this.canRemove = false;
            int arraySize = SmallSortedMap.DEFAULT_DEPTH;
            this.map.checkMutable();
            if (this.index < this.map.entryList.size()) {
                SmallSortedMap sortedMap = this.map;
                // Stepping index back by one makes the next call to next read the entry that slid
                // into the removed slot.
                int position = this.index--;
                sortedMap.removeEntryAt(position);
            } else {
                this.getEntryIterator().remove();
            }
        }
    }
}
