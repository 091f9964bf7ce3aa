package app.core;

/**
 * A barrier over the nodes it references: type 0 left, 1 right, 2 top, 3 bottom, set margin
 * beyond the outermost edge; gone nodes count only when allowsGoneWidget is set.
 */
public class BarrierWidget extends GroupNode {
    public int barrierType = 0;
    public boolean allowsGoneWidget = true;
    public int margin = 0;

    @Override
    public void copyFrom(TreeNode treeNode, java.util.HashMap hashMap) {
        super.copyFrom(treeNode, hashMap);
        BarrierWidget barrier = (BarrierWidget) treeNode;
        this.barrierType = barrier.barrierType;
        this.allowsGoneWidget = barrier.allowsGoneWidget;
        this.margin = barrier.margin;
    }
}
