/*
 * Base for a multimap that keeps a map from keys to value collections and a running count of all
 * values; subclasses supply the collection types.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class BaseMultimap extends AbstractMapping implements Serializable {
    private static final long serialVersionUID = 2447537837011683357L;
    public transient Map map;
    public transient int totalSize;

    /**
     * Empties each value collection before dropping the map, so a collection still referenced
     * elsewhere is also left empty; the total count is then reset.
     */
    public final void clear() {
        for (Collection coll : (Collection<Collection>) map.values()) {
            coll.clear();
        }
        map.clear();
        totalSize = 0;
    }

    public abstract WrappedListView createCollection(Object obj, Collection collection);

    public abstract List createValues();
}
