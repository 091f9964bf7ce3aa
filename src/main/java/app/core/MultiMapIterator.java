/*
 * Flattens a multimap into one pass over every value. It walks the map's entries and, within each
 * entry, its value collection, and passes each key and value to transform to produce the returned
 * element. Removal goes through the current collection's iterator and keeps the owning map's
 * entries and total size in step.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MultiMapIterator implements Iterator {
    public final BaseMultimap multiMap;
    public final Iterator entries;
    public Object currentKey;
    public Collection currentValues;
    public Iterator currentIterator;

    public MultiMapIterator(BaseMultimap multimap) {
        this.multiMap = multimap;
        this.entries = multimap.map.entrySet().iterator();
        currentKey = null;
        currentValues = null;
        // Starting with an empty iterator makes the first next() load the first entry. A remove()
        // before any next() throws IllegalStateException from this empty iterator.
        currentIterator = java.util.Collections.emptyIterator();
    }

    @Override
    public final void remove() {
        currentIterator.remove();
        Objects.requireNonNull(currentValues);
        // An entry whose collection becomes empty is dropped from the map, so this removal leaves
        // no key mapped to an empty collection.
        if (currentValues.isEmpty()) {
            entries.remove();
        }
        multiMap.totalSize--;
    }

    public abstract Object transform(Object key, Object value);

    @Override
    public final boolean hasNext() {
        return entries.hasNext() || currentIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next entry only when the current collection is exhausted. If no entries
        // remain, entries.next() throws NoSuchElementException.
        if (!currentIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            currentKey = entry.getKey();
            currentValues = (Collection) entry.getValue();
            currentIterator = currentValues.iterator();
        }
        return transform(currentKey, currentIterator.next());
    }
}
