package app.core;

/** An iterable together with the index that iteration over it starts counting from. */
public final class IterableWrapper {
    public final Iterable collection;
    public final int startIndex;

    public IterableWrapper(Iterable collection, int startIndex) {
        this.collection = collection;
        this.startIndex = startIndex;
    }
}
