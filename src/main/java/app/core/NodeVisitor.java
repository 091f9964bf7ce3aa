package app.core;

/**
 * A group of layout nodes that visit adds each node to.
 */
public interface NodeVisitor {
    void visit(TreeNode node);
}
