/*
 * Drives a RecyclerView smooth scroll toward a target position from the view flinger's animation
 * steps. start records the view and layout manager, stores the target in the RecyclerView state
 * and posts the flinger. Each onAnimationStep then nudges the list, hands control to onTargetFound
 * once the target view is laid out, and otherwise refills an interim scroll distance in the
 * target's direction. The shared ScrollAction holds the next scroll and is applied through
 * runIfNecessary. stop acts only while running, resets all state and detaches from the layout
 * manager.
 */
package app.core;

import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewPrefetchAccess;

/**
 * Smooth-scrolls a RecyclerView to targetPosition, where -1 means no target. The running branch
 * and stop cast this to androidx.recyclerview.widget.LinearSnapScroller, so only that subclass
 * can run them.
 */
public abstract class SnapScroller {
    public int targetPosition;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * True from start until the first animation step, and set again after a jump so the next step
     * re-probes the layout.
     */
    public boolean pendingStart;
    public boolean running;
    /**
     * Set by start or captureTargetView only when the child is laid out at the target position,
     * and cleared if that child's position later changes.
     */
    public View targetView;
    public final ScrollAction action;

    public RecyclerView recyclerView;

    public final boolean getPendingStart() {
        return this.pendingStart;
    }

    public final boolean getRunning() {
        return this.running;
    }

    public final int getTargetPosition() {
        return this.targetPosition;
    }

    public final void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    /**
     * The action starts with no jump (-1), no change, zero distance and a duration of
     * Integer.MIN_VALUE.
     */
    public SnapScroller() {
        this.targetPosition = -1;
        ScrollAction action = new ScrollAction();
        action.jumpToPosition = -1;
        action.changed = false;
        action.dx = 0;
        action.dy = 0;
        action.duration = Integer.MIN_VALUE;
        action.interpolator = null;
        this.action = action;
    }

    /**
     * Returns null when the layout manager is not a PointSource, which makes the running branch
     * jump instead of scroll.
     */
    public PointF computeScrollVectorForPosition(int position) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager instanceof PointSource) {
            return ((PointSource) layoutManager).pointAt(position);
        }
        return null;
    }

    public final void onAnimationStep(int dx, int dy) {
        RecyclerView recyclerView = this.recyclerView;
        // With no target or no attached RecyclerView, the scroll is stopped.
        if (this.targetPosition == -1 || recyclerView == null) {
            stop();
        }

        // On the first step, if the target is not yet laid out, the list scrolls one pixel per
        // axis in the sign of the vector so the layout manager lays out views toward it; for
        // example a vector of (0, -3.5) gives a step of (0, -1).
        if (this.pendingStart && this.targetView == null && this.layoutManager != null) {
            PointF vector = this.computeScrollVectorForPosition(this.targetPosition);
            if (vector != null) {
                float x = vector.x;
                if (x != 0.0F || vector.y != 0.0F) {
                    RecyclerViewPrefetchAccess.scrollStep(recyclerView, (int) Math.signum(x), (int) Math.signum(vector.y), null);
                }
            }
        }

        this.pendingStart = false;
        View targetView = this.targetView;
        ScrollAction action = this.action;
        if (targetView != null) {
            // If the target is still at the target position, the subclass fills the action for the
            // final approach, the action is applied, and the scroll stops. Otherwise the stale
            // view is dropped and the code waits for captureTargetView.
            if (RecyclerViewPrefetchAccess.getChildLayoutPosition(targetView) == this.targetPosition) {
                this.onTargetFound(this.targetView, RecyclerViewPrefetchAccess.getState(recyclerView), action);
                action.runIfNecessary(recyclerView);
                this.stop();
            } else {
                this.targetView = null;
            }
        }

        if (this.running) {
            RecyclerView.State state = RecyclerViewPrefetchAccess.getState(recyclerView);
            androidx.recyclerview.widget.LinearSnapScroller scroller = (androidx.recyclerview.widget.LinearSnapScroller) this;
            if (scroller.recyclerView.getLayoutManager().getChildCount() == 0) {
                scroller.stop();
            } else {
                // shrink the remaining interim distance, clamping at zero once it changes sign
                int interimDx = scroller.interimTargetDx;
                int remainingDx = interimDx - dx;
                // Example: interim 100 with dx 30 leaves 70; interim 20 with dx 30 would leave
                // -10, and the non-positive product clamps it to 0, as does an interim of 0.
                if (interimDx * remainingDx <= 0) {
                    remainingDx = 0;
                }
                scroller.interimTargetDx = remainingDx;
                int interimDy = scroller.interimTargetDy;
                int remainingDy = interimDy - dy;
                if (interimDy * remainingDy <= 0) {
                    remainingDy = 0;
                }
                scroller.interimTargetDy = remainingDy;
                // Once both axes are used up, a new interim distance is computed toward the
                // target.
                if (remainingDx == 0 && remainingDy == 0) {
                    PointF vector = scroller.computeScrollVectorForPosition(scroller.targetPosition);
                    if (vector != null) {
                        float x = vector.x;
                        if (x != 0.0F || vector.y != 0.0F) {
                            float xSquared = x * x;
                            float y = vector.y;
                            // Normalizes the vector to unit length; for example (3, 4) has length
                            // 5 and becomes (0.6, 0.8), giving interim distances of 6000 and 8000.
                            float length = (float) Math.sqrt(y * y + xSquared);
                            float normalizedX = vector.x /= length;
                            float normalizedY = vector.y /= length;
                            scroller.targetVector = vector;
                            scroller.interimTargetDx = (int) (normalizedX * 10000.0F);
                            scroller.interimTargetDy = (int) (normalizedY * 10000.0F);
                            int time = scroller.calculateTimeForScrolling(10000);
                            // The action goes 20 percent further than the interim distance and
                            // takes 20 percent longer, so 6000 and 8000 become 7200 and 9600.
                            int actionDx = (int) (scroller.interimTargetDx * 1.2F);
                            int actionDy = (int) (scroller.interimTargetDy * 1.2F);
                            LinearInterpolator interpolator = scroller.linearInterpolator;
                            action.dx = actionDx;
                            action.dy = actionDy;
                            action.duration = (int) (time * 1.2F);
                            action.interpolator = interpolator;
                            action.changed = true;
                        } else {
                            // A zero vector gives no direction, so the scroller requests a direct
                            // jump to the target and stops.
                            action.jumpToPosition = scroller.targetPosition;
                            scroller.stop();
                        }
                    } else {
                        action.jumpToPosition = scroller.targetPosition;
                        scroller.stop();
                    }
                }
            }

            // The jump request is read before the action runs; if a jump was requested and the
            // scroller is still running, the next step re-probes after the jump.
            boolean hadJumpTarget = action.jumpToPosition >= 0;
            action.runIfNecessary(recyclerView);
            if (hadJumpTarget && this.running) {
                this.pendingStart = true;
                RecyclerViewPrefetchAccess.postFlingerOnAnimation(recyclerView);
            }
        }
    }

    public final void captureTargetView(View view) {
        // Only a view laid out at the target position is kept.
        if (RecyclerViewPrefetchAccess.getChildLayoutPosition(view) == this.targetPosition) {
            this.targetView = view;
        }
    }

    public final void start(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Any pending flinger callback and any running fling are cancelled before this scroller
        // takes over.
        Runnable flinger = RecyclerViewPrefetchAccess.getViewFlinger(recyclerView);
        recyclerView.removeCallbacks(flinger);
        RecyclerViewPrefetchAccess.getFlingerScroller(recyclerView).abortAnimation();
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        int targetPosition = this.targetPosition;
        // setTargetPosition must be called with a real position before start; -1 throws
        // IllegalArgumentException.
        if (targetPosition == -1) {
            throw new IllegalArgumentException("Invalid target position");
        } else {
            RecyclerViewPrefetchAccess.setTargetPosition(RecyclerViewPrefetchAccess.getState(recyclerView), targetPosition);
            this.running = true;
            this.pendingStart = true;
            // The target may already be on screen, in which case the first animation step finishes
            // immediately.
            this.targetView = recyclerView.getLayoutManager().findViewByPosition(targetPosition);
            RecyclerViewPrefetchAccess.postFlingerOnAnimation(this.recyclerView);
        }
    }

    public final void stop() {
        if (this.running) {
            this.running = false;
            androidx.recyclerview.widget.LinearSnapScroller scroller = (androidx.recyclerview.widget.LinearSnapScroller) this;
            scroller.interimTargetDy = 0;
            scroller.interimTargetDx = 0;
            scroller.targetVector = null;
            // Clears the target in the RecyclerView state so that it no longer reports a
            // smooth-scroll target.
            RecyclerViewPrefetchAccess.setTargetPosition(RecyclerViewPrefetchAccess.getState(this.recyclerView), -1);
            this.targetView = null;
            this.targetPosition = -1;
            this.pendingStart = false;
            RecyclerView.LayoutManager layoutManager = this.layoutManager;
            // The layout manager's smooth scroller is cleared only if it is still this one, so a
            // newer scroller is not detached.
            if (RecyclerViewPrefetchAccess.getSmoothScroller(layoutManager) == this) {
                RecyclerViewPrefetchAccess.clearSmoothScroller(layoutManager);
            }

            this.layoutManager = null;
            this.recyclerView = null;
        }
    }

    /**
     * Subclasses fill the action with the final scroll that brings the found target view into
     * place.
     */
    public abstract void onTargetFound(View targetView, RecyclerView.State state, ScrollAction action);
}
