package app.core;

import java.util.Iterator;
import java.util.Map;

/** Walks the values of an iterator of map entries; remove removes the entry. */
public final class EntryValueIterator extends TransformingIterator {
    public EntryValueIterator(Iterator entryIterator) {
        super(entryIterator);
    }

    @Override
    public final Object transform(Object element) {
        return ((Map.Entry) element).getValue();
    }
}
