package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Building and reading lists; CollectionHelpers adds the transforming operations.
 */
public abstract class ListUtils {
    public ListUtils() {
    }

    /** A read-only list of the elements; an empty array gives the shared empty list. */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static ArrayList newMutableList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** The list itself when it is already an ArrayList, else a mutable copy. */
    public static ArrayList toMutableListIfNeeded(List list) {
        return list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
    }

    public static int lastIndexOfList(List list) {
        return list.size() - 1;
    }

    public static Object getLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** Adds every element of source to target. */
    public static boolean addAll(Iterable source, Collection target) {
        if (source instanceof Collection) {
            return target.addAll((Collection) source);
        }
        boolean changed = false;
        for (Object element : source) {
            changed |= target.add(element);
        }
        return changed;
    }
}
