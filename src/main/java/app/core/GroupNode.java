/*
 * Keeps an ordered, growable array of child TreeNodes under a node. addChild appends,
 * clearChildren empties the array, visitChildren walks every child, and copyFrom rebuilds the list
 * from another GroupNode through a map from its nodes to their copies.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GroupNode extends TreeNode implements Runnable {
    public TreeNode[] children;
    public int childCount;

    public final void addChild(TreeNode treeNode) {
        // Self and null are skipped, so in copyFrom a child missing from the map is simply left
        // out.
        if (treeNode == this || treeNode == null) {
            return;
        }
        int i = this.childCount;
        // Doubles the capacity when full, for example a fifth child grows the initial 4 slots to
        // 8.
        if (i + 1 > this.children.length) {
            this.children = (TreeNode[]) Arrays.copyOf(this.children, i * 2);
        }
        TreeNode[] treeNodeArr = this.children;
        int i2 = this.childCount;
        treeNodeArr[i2] = treeNode;
        this.childCount = i2 + 1;
    }

    public final void visitChildren(int i, NodeVisitor nodeVisitor, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            nodeVisitor.visit(this.children[i2]);
        }
        // Every direct child has been visited before any is passed on to collect.
        for (int i3 = 0; i3 < this.childCount; i3++) {
            PorterDuffConverter.collect(this.children[i3], i, arrayList, nodeVisitor);
        }
    }

    public final void clearChildren() {
        this.childCount = 0;
        Arrays.fill(this.children, null);
    }

    public GroupNode() {
        this.children = new TreeNode[4];
        this.childCount = 0;
    }

    @Override
    public void run() {
    }

    @Override
    public void copyFrom(TreeNode treeNode, HashMap hashMap) {
        super.copyFrom(treeNode, hashMap);
        GroupNode groupNode = (GroupNode) treeNode;
        this.childCount = 0;
        for (int i = 0; i < groupNode.childCount; i++) {
            addChild((TreeNode) hashMap.get(groupNode.children[i]));
        }
    }
}
