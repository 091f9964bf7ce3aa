package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * List view over one key's values whose backing list has fast index access; it keeps the
 * RandomAccess marker.
 */
public final class RandomAccessListView extends WrappedListView implements RandomAccess {
    public RandomAccessListView(BaseMultimap root, Object key, List delegate, NestedCollection parent) {
        super(root, key, delegate, parent);
    }
}
