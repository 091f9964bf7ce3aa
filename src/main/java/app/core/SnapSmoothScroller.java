/*
 * When the scroller reaches its target view, onTargetFound asks the helper for the remaining snap
 * distance and replaces the pending action with one that covers it. The time comes from
 * LinearSmoothScroller's deceleration time for the longer of the two distances. That time rests on
 * the two overrides below: a speed per pixel scaled by screen density, and a scrolling time capped
 * at 100.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a fling to the target position of a CenterSnapHelper, ending with the target view
 * snapped, decelerating over at most 100 ms.
 */
public final class SnapSmoothScroller extends LinearSmoothScroller {
    public final CenterSnapHelper helper;
    public final int kind;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public SnapSmoothScroller(CenterSnapHelper helper, Context context, int kind) {
        super(context);
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView recyclerView = this.helper.recyclerView;
        // With no RecyclerView attached to the helper, the action is left as it is.
        if (recyclerView == null) {
            return;
        }
        int[] snapDistances = this.helper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
        int dx = snapDistances[0];
        int dy = snapDistances[1];
        // The longer axis sets the time, so both axes finish together.
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        // A zero distance gives zero time, and the action is left unchanged.
        if (time > 0) {
            action.update(dx, dy, time, this.interpolator);
        }
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at 160 dpi this is 0.625, so 200 px would take 125 ms before the
        // cap below.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    protected final int calculateTimeForScrolling(int dx) {
        // Example: the 125 ms from above becomes 100, so long flings are no slower than short
        // ones.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }
}
