package app.core;

import java.util.HashMap;

/**
 * A node of a constraint layout tree: its name, its visibility and how its size is set on each
 * axis (index 0 horizontal, 1 vertical).
 */
public class TreeNode {
    public String name;
    public int visibility = 0;
    public SizeMode[] sizeModes = {SizeMode.FIXED, SizeMode.FIXED};
    public int[] matchConstraintModes = new int[2];
    public int x;
    public int y;
    public RequestParams horizontalRun;
    public RequestParams verticalRun;

    /**
     * Copies the node's own settings from source; map sends the nodes of the source tree to their
     * copies.
     */
    public void copyFrom(TreeNode source, HashMap map) {
        this.name = source.name;
        this.visibility = source.visibility;
        this.sizeModes = source.sizeModes.clone();
        this.matchConstraintModes = source.matchConstraintModes.clone();
        this.x = source.x;
        this.y = source.y;
    }
}
