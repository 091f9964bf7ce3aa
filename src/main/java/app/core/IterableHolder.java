package app.core;

/** Holds the items that an IteratorAdapter of kind 1 walks over. */
public final class IterableHolder {
    public final Iterable items;

    public IterableHolder(Iterable items) {
        this.items = items;
    }
}
