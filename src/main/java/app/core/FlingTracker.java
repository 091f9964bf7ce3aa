/*
 * Holds the state for fling handling on one view: the context, the fling target, one
 * AxisFlingHelper per axis (built with 0 and 1), a VelocityTracker that starts unset, and the last
 * pointer id and position. The constructor only creates the helpers; no tracking happens here.
 */
package app.core;

import android.content.Context;
import android.view.VelocityTracker;

public final class FlingTracker {
    public final Context context;
    public final androidx.core.view.DifferentialMotionFlingTarget listener;
    public final AxisFlingHelper horizontalScroller;
    public final AxisFlingHelper verticalScroller;
    public VelocityTracker velocityTracker;
    public float velocity;
    /**
     * -1 marks that no pointer or position has been recorded yet.
     */
    public int activePointerId = -1;
    public int lastX = -1;
    public int lastY = -1;

    public final int[] scrollOffsets = {Integer.MAX_VALUE, 0};

    public FlingTracker(Context context, androidx.core.view.DifferentialMotionFlingTarget eventHandler) {
        this.context = context;
        this.listener = eventHandler;
        AxisFlingHelper hFlingScroller = new AxisFlingHelper(
                0);
        AxisFlingHelper vFlingScroller = new AxisFlingHelper(
                1);
        this.horizontalScroller = hFlingScroller;
        this.verticalScroller = vFlingScroller;
    }
}
