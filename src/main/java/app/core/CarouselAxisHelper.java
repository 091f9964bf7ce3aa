/*
 * Base for a carousel's per-axis geometry: subclasses give edge positions, margin sums, child
 * layout and offsetting, and mask and bound adjustments for one axis.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures and places a carousel's children along one axis; orientation is 0 for horizontal and
 * 1 for vertical.
 */
public abstract class CarouselAxisHelper {
    /**
     * Fixed at construction; 0 is horizontal and 1 is vertical, and subclasses answer for that
     * axis only.
     */
    public final int orientation;

    public CarouselAxisHelper(int orientation) {
        this.orientation = orientation;
    }

    public abstract void clampToBounds(RectF bounds, RectF initialChild, RectF finalChild);

    public abstract float getMarginSum(RecyclerView.LayoutParams layoutParams);

    public abstract RectF createMaskRect(float height, float width, float padding, float xOffset);

    public abstract int getBottomEdge();

    public abstract int getEndEdge();

    public abstract int getLeftEdge();

    public abstract int getRightEdge();

    public abstract int getTopEdge();

    public abstract int getStartEdge();

    public abstract void layoutChild(View view, int start, int end);

    public abstract void nudgeBoundsOutside(RectF bounds, RectF child, RectF child2);

    public abstract void offsetChild(float align, float primaryOffset, Rect padding, View child);
}
