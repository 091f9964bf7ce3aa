/*
 * A guideline node in a constraint layout tree: a zero-thickness line placed at a distance from
 * the parent's start side (begin), from its end side (end) or at a fraction of the parent
 * (percent). Its single anchor is the top anchor for orientation 0 and the left anchor for
 * orientation 1, and every slot of anchors points at it. applyConstraints turns the active
 * placement into solver rows against the parent's anchors. updateFromSolver reads the solved
 * position back and stretches the line across the parent.
 */
package app.core;

import java.util.HashMap;

public final class Guideline2 extends TreeNode {
    /**
     * Set by setAnchorPosition and cleared once applyConstraints has used the fixed value; both
     * resolved checks report it.
     */
    public boolean dirty;
    public int orientation;
    /**
     * -1 means unset. When several are set, applyConstraints uses begin before end and end before
     * percent.
     */
    public float percent = -1;
    public int begin = -1, end = -1;
    public Anchor anchor = top;

    /**
     * Sets up the orientation 0 wiring by hand, because setOrientation(0) would return early when
     * the orientation is already 0.
     */
    public Guideline2() {
        orientation = 0;
        anchorList.clear();
        anchorList.add(anchor);
        for (int i = 0, mAnchorsSize = anchors.length; i < mAnchorsSize; i++) {
            anchors[i] = anchor;
        }
    }

    @Override
    public final boolean isHorizontallyResolved() {
        return dirty;
    }

    @Override
    public final boolean isVerticallyResolved() {
        return dirty;
    }

    @Override
    public final void applyConstraints(ConstraintSystem system, boolean optimize) {
        // A guideline without a parent adds no rows.
        LayoutRoot parent = (LayoutRoot) parentNode;

        if (parent == null) {
            return;
        }

        // These defaults suit orientation 1 (a vertical line): parent sides 2 and 4 and its first
        // size mode. Orientation 0 uses sides 3 and 5 and the second size mode.
        Anchor left = parent.getAnchor(2);
        Anchor right = parent.getAnchor(4);

        TreeNode p = parentNode;
        boolean parentWrapContent = p != null && p.sizeModes[0] == SizeMode.WRAP_CONTENT;
        if (orientation == 0) {
            left = parent.getAnchor(3);
            right = parent.getAnchor(5);
            p = parentNode;
            parentWrapContent = p != null && p.sizeModes[1] == SizeMode.WRAP_CONTENT;
        }

        // Reconnect outside anchor with content changes
        if (dirty && anchor.resolved) {
            SolverVariable var = system.createObjectVariable(anchor);
            system.setFixedValue(var, anchor.getResolvedValue());
            if (begin != -1) {
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
                }
            } else if (end != -1) {
                if (parentWrapContent) {
                    SolverVariable parentRight = system.createObjectVariable(right);
                    system.addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(parentRight, var, 0, 5);
                }
            }
            dirty = false;
            return;
        }

        if (begin != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable parent1 = system.createObjectVariable(left);
            // The line sits begin past the start side; for example, begin 16 gives line = left +
            // 16.
            system.addOffsetEquality(var, parent1, begin, 8);
            if (parentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
            }
        } else if (end != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable parent1 = system.createObjectVariable(right);
            // end is negated so the line sits before the end side; for example, end 24 gives line
            // = right - 24.
            system.addOffsetEquality(var, parent1, -end, 8);
            if (parentWrapContent) {
                system.addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(parent1, var, 0, 5);
            }
        } else if (percent != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable parent2 = system.createObjectVariable(right);
            system.addRow(ConstraintSystem.createPercentRow(system, var, parent2, percent));
        }
    }

    @Override
    public final boolean isHelperNode() {
        return true;
    }

    @Override
    public final void updateFromSolver(ConstraintSystem system, boolean optimize) {
        if (parentNode == null) {
            return;
        }
        // The solved value becomes x for orientation 1 or y otherwise, and the line spans the
        // parent's full height or width with zero thickness.
        int position = system.getObjectValue(anchor);
        if (orientation == 1) {
            x = position;
            y = 0;
            setHeight(parentNode.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = position;
            setWidth(parentNode.getWidth());
            setHeight(0);
        }
    }

    /**
     * Marks dirty so that the next applyConstraints uses this coordinate, provided the anchor
     * reports itself resolved.
     */
    public final void setAnchorPosition(int coordinate) {
        anchor.setResolvedValue(coordinate);
        dirty = true;
    }

    /**
     * Negative margins are ignored and the old placement is kept; a valid margin clears percent
     * and end.
     */
    public final void setGuidelineBegin(int margin) {
        if (margin > -1) {
            percent = -1;
            begin = margin;
            end = -1;
        }
    }

    public final void setGuidelineEnd(int margin) {
        if (margin > -1) {
            percent = -1;
            begin = -1;
            end = margin;
        }
    }

    @Override
    public final void copyFrom(TreeNode source, HashMap map) {
        super.copyFrom(source, map);
        Guideline2 sourceGuideline = (Guideline2) source;
        percent = sourceGuideline.percent;
        begin = sourceGuideline.begin;
        end = sourceGuideline.end;
        // Runs after the values are copied so the anchor wiring follows the source's orientation.
        setOrientation(sourceGuideline.orientation);
    }

    /**
     * Orientation 1 uses the left anchor and any other value uses the top anchor; every slot of
     * anchors is pointed at it, so lookups by any index reach the same anchor.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchorList.clear();
        if (this.orientation == 1) {
            anchor = left;
        } else {
            anchor = top;
        }
        anchorList.add(anchor);
        for (int i = 0, mAnchorsSize = anchors.length; i < mAnchorsSize; i++) {
            anchors[i] = anchor;
        }
    }

    @Override
    public final Anchor getAnchor(int side) {
        // Side 0 fails with a NullPointerException.
        if (side == 0) {
            throw null;
        }
        // Only sides along the line's axis return the anchor: 2 and 4 for orientation 1, and 3 and
        // 5 for orientation 0. Any other side gives null.
        switch (side) {
            case 2:
            case 4:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case 3:
            case 5:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
        }
        return null;
    }
}
