/*
 * Holds a collection of items, which can be read, replaced in a coroutine, or updated from a list.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface DataSourceStore {
    Collection getItems();

    Object replaceItems(Collection collection, boolean immediate, Continuation continuation);

    void update(List list, boolean immediate);
}
