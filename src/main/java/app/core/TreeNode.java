package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A node of a constraint layout tree: its name, its visibility, how its size is set on each axis
 * (index 0 horizontal, 1 vertical), its four sides and the size found by measuring it.
 */
public class TreeNode {
    public final Anchor left = new Anchor(this);
    public final Anchor right = new Anchor(this);
    public final Anchor top = new Anchor(this);
    public final Anchor bottom = new Anchor(this);
    /** The sides in the order left, right, top, bottom. */
    public Anchor[] anchors = {left, right, top, bottom};
    /** All the node's anchors, whatever their side. */
    public final ArrayList anchorList = new ArrayList(Arrays.asList(anchors));
    public TreeNode parentNode;
    public int width;
    public int height;
    public boolean measured;
    public int matchConstraintDefaultWidth;
    public int matchConstraintDefaultHeight;
    public float widthPercent = 1.0f;
    public float heightPercent = 1.0f;
    public float dimensionRatio = 0.0f;
    public int dimensionRatioSide = -1;
    public boolean hasBaseline;
    public int baselineDistance;
    public String name;
    public int visibility = 0;
    public SizeMode[] sizeModes = {SizeMode.FIXED, SizeMode.FIXED};
    public int[] matchConstraintModes = new int[2];
    public int x;
    public int y;
    public RequestParams horizontalRun;
    public VerticalRun verticalRun;
    public LinkedRun horizontalChainRun;
    public LinkedRun verticalChainRun;

    public int getWidth() {
        return this.visibility == 8 ? 0 : this.width;
    }

    public int getHeight() {
        return this.visibility == 8 ? 0 : this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
        this.hasBaseline = baselineDistance > 0;
    }

    /** True when a horizontal side is linked back by the side it targets. */
    public boolean isInHorizontalChain() {
        return (this.left.target != null && this.left.target.target == this.left)
                || (this.right.target != null && this.right.target.target == this.right);
    }

    public boolean isInVerticalChain() {
        return (this.top.target != null && this.top.target.target == this.top)
                || (this.bottom.target != null && this.bottom.target.target == this.bottom);
    }

    public boolean isHorizontallyResolved() {
        return this.left.resolved && this.right.resolved;
    }

    public boolean isVerticallyResolved() {
        return this.top.resolved && this.bottom.resolved;
    }

    public boolean isHelperNode() {
        return false;
    }

    /** The anchor of a side: 2 left, 3 top, 4 right, 5 bottom; null for any other. */
    public Anchor getAnchor(int side) {
        switch (side) {
            case 2:
                return this.left;
            case 3:
                return this.top;
            case 4:
                return this.right;
            case 5:
                return this.bottom;
            default:
                return null;
        }
    }

    /** A plain node stays where it is: its sides are fixed at its current frame. */
    public void applyConstraints(ConstraintSystem system, boolean optimize) {
        system.setFixedValue(system.createObjectVariable(this.left), this.x);
        system.setFixedValue(system.createObjectVariable(this.top), this.y);
        system.setFixedValue(system.createObjectVariable(this.right), this.x + getWidth());
        system.setFixedValue(system.createObjectVariable(this.bottom), this.y + getHeight());
    }

    /** Takes the node's frame from the values the system found for its sides. */
    public void updateFromSolver(ConstraintSystem system, boolean optimize) {
        this.x = system.getObjectValue(this.left);
        this.y = system.getObjectValue(this.top);
        setWidth(system.getObjectValue(this.right) - this.x);
        setHeight(system.getObjectValue(this.bottom) - this.y);
    }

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
        this.width = source.width;
        this.height = source.height;
        this.matchConstraintDefaultWidth = source.matchConstraintDefaultWidth;
        this.matchConstraintDefaultHeight = source.matchConstraintDefaultHeight;
        this.widthPercent = source.widthPercent;
        this.heightPercent = source.heightPercent;
        this.dimensionRatio = source.dimensionRatio;
        this.dimensionRatioSide = source.dimensionRatioSide;
        this.baselineDistance = source.baselineDistance;
        this.hasBaseline = source.hasBaseline;
    }
}
