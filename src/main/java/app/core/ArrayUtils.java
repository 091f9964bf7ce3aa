package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Helpers on object arrays: lookups, copies into lists and collections.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(Object[] array, Object element) {
        return indexOf(array, element) >= 0;
    }

    /** The index of the first element equal to element, or -1. */
    public static int indexOf(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (element == null ? array[i] == null : element.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    public static Object firstOrNull(Object[] array) {
        return array.length == 0 ? null : array[0];
    }

    /** A read-only list of the elements; empty for an empty array. */
    public static List toList(Object[] array) {
        return array.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(Arrays.asList(array)));
    }

    public static ArrayList toMutableList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static ArrayList asMutableList(Object[] array) {
        return toMutableList(array);
    }

    public static boolean addAll(Collection collection, Object[] array) {
        return Collections.addAll(collection, array);
    }

    /** Whether both arrays hold equal elements in the same order. */
    public static boolean matches(Object[] first, Object[] second) {
        return Arrays.equals(first, second);
    }
}
