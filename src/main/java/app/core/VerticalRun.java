package app.core;

/**
 * The vertical layout run of a node; besides the start and end nodes it has a baseline node and,
 * for a node with a baseline, the baseline's dimension node.
 */
public abstract class VerticalRun extends RequestParams {
    public DependencyNode baseline = new DependencyNode(this);
    public BaseRequest baselineDimension;

    public VerticalRun(TreeNode widget) {
        super(widget);
        this.orientation = 1;
    }
}
