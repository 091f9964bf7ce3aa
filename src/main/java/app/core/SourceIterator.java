package app.core;

/**
 * The IndexedIterator of one source: kind 0 walks the keys of a MediaMap, 1 its values, and any
 * other kind the entries of an ArraySet.
 */
public final class SourceIterator extends IndexedIterator {
    public final int kind;
    public final Object source;

    public SourceIterator(Object source, int size, int kind) {
        super(size);
        this.kind = kind;
        this.source = source;
    }
}
