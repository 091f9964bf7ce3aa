/*
 * Holds the one pending step of a smooth scroll for a RecyclerView. A caller sets jumpToPosition
 * or calls update, and runIfNecessary then carries out whichever is pending and clears it, with a
 * pending jump taking precedence over a scroll.
 */
package app.core;

import android.util.Log;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewPrefetchAccess;

/**
 * The next step of a smooth scroll: either a jump to jumpToPosition (when it is 0 or more), or,
 * once changed, a scroll by dx/dy over duration with the interpolator.
 */
public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration = Integer.MIN_VALUE;
    public Interpolator interpolator;
    /**
     * -1 means no jump is pending.
     */
    public int jumpToPosition = -1;
    public boolean changed = false;
    /**
     * Counts runs in a row that started a scroll; a run with nothing changed resets it.
     */
    public int consecutiveUpdates = 0;

    public final void update(int dx, int dy, int duration, Interpolator interpolator) {
        this.dx = dx;
        this.dy = dy;
        this.duration = duration;
        this.interpolator = interpolator;
        this.changed = true;
    }

    public final void runIfNecessary(RecyclerView recyclerView) {
        int position = this.jumpToPosition;
        if (position >= 0) {
            // Cleared before jumping so the next run does not jump again; a pending scroll is
            // dropped too.
            this.jumpToPosition = -1;
            RecyclerViewPrefetchAccess.jumpToPositionForSmoothScroller(recyclerView, position);
            this.changed = false;
            return;
        }
        if (this.changed) {
            if (this.interpolator != null && this.duration < 1) {
                throw new IllegalStateException("If you provide an interpolator, you must set a positive duration");
            }
            if (this.duration < 1) {
                throw new IllegalStateException("Scroll duration must be a positive number");
            }
            RecyclerViewPrefetchAccess.smoothScrollBy(recyclerView, this.dx, this.dy, this.duration, this.interpolator);
            this.consecutiveUpdates++;
            // From the eleventh consecutive update the error is logged on every run, but the
            // scroll still goes ahead.
            if (this.consecutiveUpdates > 10) {
                Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary");
            }
            this.changed = false;
        } else {
            this.consecutiveUpdates = 0;
        }
    }
}
