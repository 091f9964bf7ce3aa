package app.core;

import java.util.Collection;

/**
 * A change that adds values to a cached collection.
 */
public final class SnapshotUpdate extends CacheEvent {
    public final Collection values;

    public SnapshotUpdate(Collection values) {
        this.values = values;
    }

    public final Collection getValues() {
        return values;
    }
}
