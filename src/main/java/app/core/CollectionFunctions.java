package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Kotlin's collection functions under Kotlin's names: copies, element access, sorting and
 * taking.
 */
public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    /** A mutable copy of the collection. */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    /** A list copy of the iterable. */
    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** An insertion-ordered set of the collection's elements. */
    public static Set toMutableSet(Collection collection) {
        return new LinkedHashSet(collection);
    }

    /** Adds every element of source to destination and returns destination. */
    public static Collection toCollection(Iterable source, Collection destination) {
        for (Object element : source) {
            destination.add(element);
        }
        return destination;
    }

    /** The element at index, or null when the index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The first element, or null when the list is empty. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static boolean contains(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** A new list of the elements sorted by the comparator; the source is left as it is. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    /** The first count elements. */
    public static List take(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        Iterator it = iterable.iterator();
        while (list.size() < count && it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
