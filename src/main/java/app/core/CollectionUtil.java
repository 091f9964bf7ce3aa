package app.core;

import java.util.Collection;

/**
 * Sizes for pre-sizing new collections.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static int collectionSize(Iterable items) {
        return sizeOf(items);
    }
}
