/*
 * A BaseHolder2 that also keeps its HolderSource and a fixed index.
 */
package app.core;

public final class IndexedHolder extends BaseHolder2 {
    public final HolderSource source;
    public final int index;

    public IndexedHolder(HolderSource source, int index) {
        super(source);
        this.index = index;
        this.source = source;
    }
}
