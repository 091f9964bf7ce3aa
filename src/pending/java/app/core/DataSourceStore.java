package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

/** The play queue's media. */
public interface DataSourceStore {
    void update(List list, boolean b);

    Object replaceItems(Collection collection, boolean b, Continuation continuation);

    Collection getItems();
}
