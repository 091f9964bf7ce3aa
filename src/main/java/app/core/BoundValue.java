package app.core;

/**
 * Pairs an owner with an index. Both are fixed at construction.
 */
public final class BoundValue implements ValueBinding {
    public final int index;
    public final Owner owner;

    public BoundValue(Owner owner, int i) {
        this.index = i;
        this.owner = owner;
    }
}
