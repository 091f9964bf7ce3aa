/*
 * A MapHashIterator over a HashMapBase that also keeps the map and an int kind, both fixed at
 * construction.
 */
package app.core;

public final class ModifierWrapper extends MapHashIterator {
    public final int kind;
    public final HashMapBase source;

    public ModifierWrapper(HashMapBase hashMapBase, int i) {
        super(hashMapBase);
        this.kind = i;
        this.source = hashMapBase;
    }
}
