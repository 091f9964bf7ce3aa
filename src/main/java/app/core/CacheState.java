package app.core;

import java.util.Map;

/**
 * A cached collection's items after its latest change, with that change.
 */
public final class CacheState {
    public final CacheEvent event;
    public final Map items;

    public CacheState(CacheEvent event, Map items) {
        this.event = event;
        this.items = items;
    }
}
