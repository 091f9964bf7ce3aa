/*
 * Drives a smooth scroll toward a target view. Once the target is found, it measures how far the
 * view must shift on each axis to fit inside the layout manager's padded box, and turns that
 * distance into a duration from a per-pixel rate. It then hands the move to the action with a
 * decelerating curve. The per-pixel rate comes from the display density on first use and is cached
 * in hasMillisPerPixel and millisPerPixel. The layoutManager used by the measuring methods is
 * inherited from SnapScroller.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.core.ScrollAction;
import app.core.SnapScroller;

/**
 * A SnapScroller that scrolls at a constant speed (25 ms per inch) toward its target while it is
 * not laid out, in legs of 10000 px along the target's direction (interimTargetDx/Dy left of the
 * leg), and once it is laid out decelerates until the target is fully in view.
 */
public class LinearSnapScroller extends SnapScroller {
    public final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public PointF targetVector;
    public final DisplayMetrics displayMetrics;
    public boolean hasMillisPerPixel = false;
    public float millisPerPixel;
    public int interimTargetDx = 0;
    public int interimTargetDy = 0;

    public LinearSnapScroller(Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, ScrollAction action) {
        // The snap side follows the sign of the target vector's component, and a null vector means
        // 0, the nearer edge.
        int dx = calculateDxToMakeVisible(targetView, snapPreference(this.targetVector == null ? 0 : this.targetVector.x));
        int dy = calculateDyToMakeVisible(targetView, snapPreference(this.targetVector == null ? 0 : this.targetVector.y));
        // This is the straight-line distance: dx 30 and dy 40 give 50.
        int distance = (int) Math.sqrt(dx * dx + dy * dy);
        // Dividing by .3356 stretches the constant-speed time to leave room for the deceleration:
        // 10 ms becomes ceil(29.797) = 30 ms.
        int time = (int) Math.ceil(calculateTimeForScrolling(distance) / .3356);
        // A time of zero means the view already fits, so the action is left unchanged.
        if (time > 0) {
            // dx and dy are how far the view must shift, and scrolling by their negation moves the
            // content that way.
            action.update(-dx, -dy, time, this.decelerateInterpolator);
        }
    }

    /** The time in ms to scroll dx pixels at the constant speed. */
    public final int calculateTimeForScrolling(int dx) {
        if (!this.hasMillisPerPixel) {
            // 25 ms per inch divided by dots per inch gives ms per pixel: at 160 dpi that is
            // 0.15625, so 1000 px takes ceil(156.25) = 157 ms.
            this.millisPerPixel = 25f / this.displayMetrics.densityDpi;
            this.hasMillisPerPixel = true;
        }
        // abs makes the time the same for either scroll direction.
        return (int) Math.ceil(Math.abs(dx) * this.millisPerPixel);
    }

    /** -1 snaps to the start, 1 to the end, 0 to whichever side is nearer. */
    public static int snapPreference(float direction) {
        return direction == 0 ? 0 : direction > 0 ? 1 : -1;
    }

    /**
     * Returns the shift that aligns the view's start with the box start (-1) or its end with the
     * box end (1). For 0 it returns the smallest shift that brings the view inside the box. For
     * example, a view at 100..300 in a box at 0..200 with preference 0 has dtStart -100, which is
     * not positive, and dtEnd -100, so it moves back by 100.
     */
    public static int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case -1:
                return boxStart - viewStart;
            case 1:
                return boxEnd - viewEnd;
            case 0: {
                int dtStart = boxStart - viewStart;
                // A view longer than the box that starts before it is aligned by its start first.
                if (dtStart > 0) {
                    return dtStart;
                }
                int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                return 0;
            }
            default:
                // Any other preference value is rejected.
                throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
        }
    }

    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // With no layout manager, or no horizontal scrolling, there is nothing to move on this
        // axis.
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The margins are added to the decorated bounds so the margins fit inside the box as well.
        int left = layoutManager.getDecoratedLeft(view) - params.leftMargin;
        int right = layoutManager.getDecoratedRight(view) + params.rightMargin;
        // The box is the layout's width less its left and right padding.
        return calculateDtToFit(left, right, layoutManager.getPaddingLeft(), layoutManager.getWidth() - layoutManager.getPaddingRight(), snapPreference);
    }

    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // With no layout manager, or no vertical scrolling, there is nothing to move on this axis.
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int top = layoutManager.getDecoratedTop(view) - params.topMargin;
        int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
        return calculateDtToFit(top, bottom, layoutManager.getPaddingTop(), layoutManager.getHeight() - layoutManager.getPaddingBottom(), snapPreference);
    }
}
