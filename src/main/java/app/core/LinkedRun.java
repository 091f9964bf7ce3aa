package app.core;

import java.util.ArrayList;

// Stands in for ConstraintLayout's chain run: the chain's widgets are laid out by their own runs.
public final class LinkedRun extends RequestParams {
    public final ArrayList widgets = new ArrayList();

    /** Collects the chain that widget is in, from its head to its tail, and becomes its run. */
    public LinkedRun(int orientation, TreeNode widget) {
        super(widget);
        this.orientation = orientation;
        TreeNode head = widget;
        for (TreeNode previous = linked(head, true); previous != null && previous != widget; previous = linked(previous, true)) {
            head = previous;
        }
        this.widget = head;
        for (TreeNode node = head; node != null && !this.widgets.contains(node); node = linked(node, false)) {
            this.widgets.add(node);
            if (orientation == 0) {
                node.horizontalChainRun = this;
            } else {
                node.verticalChainRun = this;
            }
        }
    }

    /** The chain member before (or after) node: the owner of the side its start (or end) links to and back. */
    private TreeNode linked(TreeNode node, boolean before) {
        Anchor side = this.orientation == 0 ? (before ? node.left : node.right) : (before ? node.top : node.bottom);
        return side.target != null && side.target.target == side ? side.target.owner : null;
    }

    private RequestParams runOf(TreeNode node) {
        return this.orientation == 0 ? node.horizontalRun : node.verticalRun;
    }

    @Override
    public final void clear() {
        this.group = null;
        for (TreeNode node : (ArrayList<TreeNode>) this.widgets) {
            runOf(node).clear();
        }
    }

    @Override
    public final void apply() {
        for (TreeNode node : (ArrayList<TreeNode>) this.widgets) {
            runOf(node).apply();
        }
    }

    @Override
    public final void update(ChainedHandler dependency) {
    }

    @Override
    public final void applyToWidget() {
        for (TreeNode node : (ArrayList<TreeNode>) this.widgets) {
            runOf(node).applyToWidget();
        }
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }
}
