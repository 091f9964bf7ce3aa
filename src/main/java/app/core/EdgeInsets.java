/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets. Values built
 * through of or fromInsets reuse the shared NONE instance when all sides are zero. Equality
 * compares the four sides, not identity, so a zero value made with the public constructor still
 * equals NONE.
 */
package app.core;

import android.graphics.Insets;

public final class EdgeInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    /**
     * Takes the larger value side by side; for example (4,0,2,8) and (1,5,2,3) give (4,5,2,8).
     */
    public static EdgeInsets max(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        return of(Math.max(edgeInsets.left, edgeInsets2.left), Math.max(edgeInsets.top, edgeInsets2.top), Math.max(edgeInsets.right, edgeInsets2.right), Math.max(edgeInsets.bottom, edgeInsets2.bottom));
    }

    /**
     * Returns NONE when every side is zero, so all zero results share one instance; any nonzero
     * side allocates a new object.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final Insets toInsets() {
        return InsetsHelper.createInsets(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EdgeInsets.class == obj.getClass()) {
            EdgeInsets edgeInsets = (EdgeInsets) obj;
            return this.bottom == edgeInsets.bottom && this.left == edgeInsets.left && this.right == edgeInsets.right && this.top == edgeInsets.top;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31, using the same
        // four fields that equals compares.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
