package app.core;

/**
 * One side of a layout node, connected to a side of another node (target) at a margin.
 */
public final class Anchor {
    public final TreeNode owner;
    public Anchor target;
    public int margin;

    public Anchor(TreeNode owner) {
        this.owner = owner;
    }
}
