/*
 * Presents a sorted set through a predicate, showing only elements the matcher accepts while
 * keeping the backing set's order and comparator. Range views wrap the matching range of the
 * backing set in a new filtered view with the same predicate. first and last search the backing
 * set until a matching element turns up.
 */
package app.core;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    public FilteredSortedSet(SortedSet sortedSet, ItemMatcher predicate) {
        super(sortedSet, predicate);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override
    public final Object first() {
        // Walks the backing set in ascending order and returns the first element the matcher
        // accepts; the getClass calls only force a NullPointerException on a null iterator or
        // matcher.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        ItemMatcher matcher = this.predicate;
        matcher.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (matcher.apply(next)) {
                return next;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet((Set) ((SortedSet) this.unfiltered).headSet(obj), this.predicate);
    }

    @Override
    public final Object last() {
        // Searches from the top: each rejected element shrinks the view to the headSet strictly
        // below it. With no match the view ends up empty, and its last() throws
        // NoSuchElementException, as the SortedSet contract requires.
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        while (true) {
            Object last = sortedSet.last();
            if (this.predicate.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet((Set) ((SortedSet) this.unfiltered).subSet(obj, obj2), this.predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet((Set) ((SortedSet) this.unfiltered).tailSet(obj), this.predicate);
    }

    public FilteredSortedSet(Set set, ItemMatcher predicate) {
        super(set, predicate);
    }
}
