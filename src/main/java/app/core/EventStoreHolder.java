package app.core;

/**
 * Holds the event store that the uploader's suppliers run their store transactions on.
 */
public final class EventStoreHolder {
    public final Object store;

    public EventStoreHolder(Object store) {
        this.store = store;
    }
}
