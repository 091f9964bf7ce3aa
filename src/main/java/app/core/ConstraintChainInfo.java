/*
 * Holds working state for one chain of TreeNode widgets that starts at head. The chain style and
 * the vertical axis flag are fixed at construction. The flags, counts, weight, widget list and
 * first and last widget, child and anchor references are open fields for the chain-building code
 * to fill.
 */
package app.core;

import java.util.ArrayList;

public final class ConstraintChainInfo {
    public boolean isWrapContent;
    public boolean hasFixedWidth;
    public boolean hasMatchConstraint;
    public boolean isPacked;
    public int chainCount;
    public TreeNode lastWidget;
    public TreeNode firstWidget;
    public TreeNode firstChild;
    public ArrayList widgets;
    public int widgetCount;

    public final TreeNode head;
    public final int chainStyle;
    public final boolean vertical;
    public float weight = 0.0f;

    public TreeNode lastAnchor;
    public TreeNode firstAnchor;
    public TreeNode lastChild;

    public ConstraintChainInfo(TreeNode head, int chainStyle, boolean vertical) {
        this.head = head;
        this.chainStyle = chainStyle;
        this.vertical = vertical;
    }

    /**
     * Returns true only when the widget's visibility is not 8, its size mode in the given
     * dimension is MATCH_CONSTRAINT, and its match-constraint mode there is 0 or 3. Any other mode
     * returns false.
     */
    public static boolean isMatchConstraint(int dimension, TreeNode widget) {
        return widget.visibility != 8 && widget.sizeModes[dimension] == SizeMode.MATCH_CONSTRAINT &&
                (widget.matchConstraintModes[dimension] == 0 || widget.matchConstraintModes[dimension] == 3);
    }
}
