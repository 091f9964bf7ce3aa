package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Lays out a CarouselLayoutManager along the vertical axis. The primary axis runs from 0 at the
 * top and start to the carousel height at the bottom and end. Every child spans the padded width,
 * from the left padding to the width minus the right padding. The margin, mask, clamp, nudge and
 * offset methods all work only on top and bottom values.
 */
public final class CarouselStrategy extends CarouselAxisHelper {
    public final CarouselLayoutManager carousel;

    public CarouselStrategy(CarouselLayoutManager carousel) {
        super(1);
        this.carousel = carousel;
    }

    @Override
    public final void clampToBounds(RectF bounds, RectF initialChild, RectF finalChild) {
        float f = initialChild.top;
        float f2 = finalChild.top;
        // If the final child's top falls inside the initial child, bounds.top and initialChild.top
        // move down by that overlap.
        if (f < f2 && initialChild.bottom > f2) {
            float dy = finalChild.top - initialChild.top;
            bounds.top += dy;
            initialChild.top += dy;
        }
        float f3 = initialChild.bottom;
        float f4 = finalChild.bottom;
        // This mirrors the top case. If the final child's bottom falls inside the initial child,
        // both bottoms are cut by the overlap and never go above their tops. For example, initial
        // 0..100 with final bottom 80 gives dy 20 and bottom 80.
        if (f3 > f4 && initialChild.top < f4) {
            float dy = initialChild.bottom - finalChild.bottom;
            bounds.bottom = Math.max(bounds.bottom - dy, bounds.top);
            initialChild.bottom = Math.max(initialChild.bottom - dy, initialChild.top);
        }
    }

    @Override
    public final float getMarginSum(RecyclerView.LayoutParams layoutParams) {
        return layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public final RectF createMaskRect(float height, float width, float padding, float xOffset) {
        // The mask covers the full width and is inset vertically by padding on both ends. For
        // example, height 400 and padding 10 give top 10 and bottom 390.
        return new RectF(0.0f, padding, width, height - padding);
    }

    @Override
    public final int getBottomEdge() {
        return carousel.getHeight();
    }

    @Override
    public final int getEndEdge() {
        return carousel.getHeight();
    }

    @Override
    public final int getLeftEdge() {
        return carousel.getPaddingLeft();
    }

    @Override
    public final int getRightEdge() {
        return carousel.getWidth() - carousel.getPaddingRight();
    }

    @Override
    public final int getTopEdge() {
        return 0;
    }

    @Override
    public final int getStartEdge() {
        return 0;
    }

    @Override
    public final void layoutChild(View view, int i, int i2) {
        // i and i2 are the child's top and bottom. The horizontal extent is always the padded
        // width.
        carousel.layoutDecoratedWithMargins(view, carousel.getPaddingLeft(), i, getRightEdge(), i2);
    }

    @Override
    public final void nudgeBoundsOutside(RectF bounds, RectF child, RectF child2) {
        // If child lies wholly above child2, bounds.bottom is floored and pulled up one more
        // pixel, so 120.4 becomes 119. If child lies wholly below child2, bounds.top is ceiled and
        // pushed down one pixel, so 10.2 becomes 12.
        if (child.bottom <= child2.top) {
            bounds.bottom = ((float) Math.floor(bounds.bottom)) - 1.0f;
        }

        if (child.top >= child2.bottom) {
            bounds.top = ((float) Math.ceil(bounds.top)) + 1.0f;
        }
    }

    @Override
    public final void offsetChild(float align, float primaryOffset, Rect padding, View child) {
        // For example, primaryOffset 300, align 50 and padding.top 10 move the child by 240. The
        // int cast truncates any fraction toward zero.
        int offset = (int) (primaryOffset - (align + padding.top));
        child.offsetTopAndBottom(offset);
    }
}
