package app.core;

/**
 * One side of a layout node, connected to a side of another node (target) at a margin.
 */
public final class Anchor {
    public final TreeNode owner;
    public Anchor target;
    public int margin;
    public boolean resolved;
    public int resolvedValue;

    public Anchor(TreeNode owner) {
        this.owner = owner;
    }

    /** The position set by setResolvedValue, 0 while none is set. */
    public int getResolvedValue() {
        return this.resolved ? this.resolvedValue : 0;
    }

    public void setResolvedValue(int value) {
        this.resolvedValue = value;
        this.resolved = true;
    }
}
