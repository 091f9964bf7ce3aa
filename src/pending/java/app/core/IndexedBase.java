package app.core;

public abstract class IndexedBase extends IndexedBase2 {
    /**
     * Only forwards size to the superclass.
     */
    public IndexedBase(int size) {
        super(size);
    }
}
