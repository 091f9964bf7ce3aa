package app.core;

import java.util.Collection;

public abstract class CollectionUtils {
    // Falls back to 10 when the size of the iterable is not known.
    public static int sizeOf(Iterable iterable) {
        // Non-Collection iterables are never iterated to count them.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
    }
}
