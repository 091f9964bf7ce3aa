package app.core;

/**
 * The layout run of one node on one axis (orientation 0 horizontal, 1 vertical): its start and end
 * nodes, told of changes in the nodes it depends on through update.
 */
public abstract class RequestParams implements ChainedHandler {
    public TreeNode widget;
    public int orientation;
    public DependencyNode start = new DependencyNode(this);
    public DependencyNode end = new DependencyNode(this);
    public Object group;
    public BaseRequest dimension;
    public SizeMode sizeMode;
    public int matchConstraintsType;

    public RequestParams(TreeNode widget) {
        this.widget = widget;
    }

    @Override
    public final void setNext(ChainedHandler dependency) {
        update(dependency);
    }

    /** Recomputes the run after a node it depends on changed. */
    public abstract void update(ChainedHandler dependency);

    /** Copies the resolved values back to the widget. */
    public abstract void applyToWidget();

    /** Drops the run's links and resolved values. */
    public abstract void clear();

    /** Links the run's nodes to the nodes they depend on. */
    public abstract void apply();

    public abstract boolean supportsWrapComputation();
}
