package app.core;

/** A listener that events are dispatched to: here the player's event collector. */
public final class CollectorHandle {
    public final Object collector;

    public CollectorHandle(Object collector) {
        this.collector = collector;
    }
}
