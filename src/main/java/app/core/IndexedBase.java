package app.core;

public abstract class IndexedBase {
    /**
     * Root of the IndexedBase2 chain; the size is not kept.
     */
    public IndexedBase(int size) {
    }
}
