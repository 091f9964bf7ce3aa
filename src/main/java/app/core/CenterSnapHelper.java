/*
 * Centers RecyclerView items: after a scroll or fling, the item nearest the middle of the padded
 * viewport is brought to that middle. attachToRecyclerView must run first; it sets this object as
 * the view's fling listener, adds the scroll listener and snaps whatever is on screen. Static
 * geometry helpers measure each child's signed offset from the center along one axis. Only one
 * axis is used at a time, with vertical preferred. Orientation helpers are cached and rebuilt only
 * when the layout manager changes. A fling picks the adjacent item in the fling direction and
 * hands it to a SnapSmoothScroller.
 */
package app.core;

import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    public OrientationHelper horizontalHelper;
    public RecyclerView recyclerView;
    public final SnapScrollListener scrollListener = new SnapScrollListener(this);
    public OrientationHelper verticalHelper;

    /**
     * Returns the child's center minus the viewport's center; negative means the child sits before
     * the center. Example: total space 1000, start padding 0, child start 300, width 200 gives 400
     * - 500 = -100, and scrolling by -100 centers it.
     */
    public static int distanceToCenter(View view, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(view) + (helper.getDecoratedMeasurement(view) / 2);
        return childCenter - ((helper.getTotalSpace() / 2) + helper.getStartAfterPadding());
    }

    /**
     * Returns null when no child is laid out. Because the comparison is strict, the first child
     * found wins a tie.
     */
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        View closestChild = null;
        if (childCount == 0) {
            return null;
        }
        int center = (helper.getTotalSpace() / 2) + helper.getStartAfterPadding();
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int absDistance = Math.abs((helper.getDecoratedMeasurement(child) / 2) + childStart - center);
            if (absDistance < absClosest) {
                closestChild = child;
                absClosest = absDistance;
            }
        }
        return closestChild;
    }

    /**
     * The cached helper is rebuilt only when it is absent or bound to a different layout manager,
     * so repeated calls during one fling reuse one instance.
     */
    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    /**
     * Same caching as the horizontal variant, for the vertical axis.
     */
    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    /**
     * Does nothing when detached, when there is no layout manager or when no child is found. A
     * zero offset on both axes skips the scroll entirely.
     */
    public final void snapToTargetExistingView() {
        RecyclerView currentView = this.recyclerView;
        if (currentView != null) {
            RecyclerView.LayoutManager layoutManager = currentView.getLayoutManager();
            if (layoutManager != null) {
                View snapView = findSnapView(layoutManager);
                if (snapView != null) {
                    int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        this.recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
                    }
                }
            }
        }
    }

    /**
     * Passing the already attached view does nothing; passing null only detaches the old view. The
     * old view loses both listeners before the new one is taken. If another fling listener is
     * already set, an IllegalStateException is thrown.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView oldRecyclerView = this.recyclerView;
        if (oldRecyclerView != recyclerView) {
            if (oldRecyclerView != null) {
                ArrayList arrayList = androidx.recyclerview.widget.RecyclerViewAccess.getScrollListeners(oldRecyclerView);
                if (arrayList != null) {
                    arrayList.remove(this.scrollListener);
                }
                this.recyclerView.setOnFlingListener(null);
            }
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                if (recyclerView.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                this.recyclerView.addOnScrollListener(this.scrollListener);
                this.recyclerView.setOnFlingListener(this);
                new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                snapToTargetExistingView();
            }
        }
    }

    /**
     * out[0] is the x offset and out[1] the y offset; an axis the manager cannot scroll stays 0.
     */
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * When both axes scroll, the vertical one is measured; null when neither scrolls.
     */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Registered as the fling listener in attachToRecyclerView. Returns true only when a target
     * position is handed to the layout manager. Returns false without a manager or adapter, when
     * both velocities are at or below the minimum, or when the manager is not a
     * ScrollVectorProvider.
     */
    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        SnapSmoothScroller smoothScroller;
        int currentPosition;
        PointF currentPointF;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null || this.recyclerView.getAdapter() == null) {
            return false;
        }
        int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
        if ((Math.abs(velocityY) <= minFlingVelocity && Math.abs(velocityX) <= minFlingVelocity) || !(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            smoothScroller = null;
        } else {
            smoothScroller = new SnapSmoothScroller(this, this.recyclerView.getContext(), 0);
        }
        if (smoothScroller == null) {
            return false;
        }
        int itemCount = layoutManager.getItemCount();
        // -1 means no target; any path that leaves it there makes the fling return false.
        int presentedSnapPosition = -1;
        if (itemCount != 0) {
            OrientationHelper helper = null;
            if (layoutManager.canScrollVertically()) {
                helper = getVerticalHelper(layoutManager);
            } else if (layoutManager.canScrollHorizontally()) {
                helper = getHorizontalHelper(layoutManager);
            }
            if (helper != null) {
                int childCount = layoutManager.getChildCount();
                View closestBeforeCenter = null;
                View closestAfterCenter = null;
                // The loop keeps the largest offset at or below zero (nearest child before the
                // center) and the smallest at or above zero (nearest after it). A child at exactly
                // 0 fills both. Example: offsets -250, -50 and 150 pick the -50 child as before
                // and the 150 child as after.
                int absDistanceBefore = Integer.MIN_VALUE;
                int absDistanceAfter = Integer.MAX_VALUE;
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    if (child != null) {
                        int distance = distanceToCenter(child, helper);
                        if (distance <= 0 && distance > absDistanceBefore) {
                            absDistanceBefore = distance;
                            closestBeforeCenter = child;
                        }
                        if (distance >= 0 && distance < absDistanceAfter) {
                            absDistanceAfter = distance;
                            closestAfterCenter = child;
                        }
                    }
                }
                // Direction comes from the horizontal velocity when the manager scrolls
                // horizontally, otherwise from the vertical one; zero counts as backward.
                boolean forwardDirection = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
                // A forward fling targets the nearest child past the center and a backward fling
                // the nearest one before it.
                if (forwardDirection && closestAfterCenter != null) {
                    presentedSnapPosition = layoutManager.getPosition(closestAfterCenter);
                } else if (!forwardDirection && closestBeforeCenter != null) {
                    presentedSnapPosition = layoutManager.getPosition(closestBeforeCenter);
                } else {
                    // No child lies on the wanted side, so the nearest child on the other side is
                    // taken and then stepped one position onward.
                    View snapView = forwardDirection ? closestBeforeCenter : closestAfterCenter;
                    if (snapView == null) {
                        presentedSnapPosition = -1;
                    } else {
                        int snapPosition = layoutManager.getPosition(snapView);
                        int itemCount2 = layoutManager.getItemCount();
                        boolean reverseLayout = false;
                        // The layout counts as reversed when the scroll vector toward the last
                        // item points negative on either axis.
                        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider
                                && (currentPointF = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount2 - 1)) != null
                                && (currentPointF.x < 0.0f || currentPointF.y < 0.0f)) {
                            reverseLayout = true;
                        }
                        // Forward in a normal layout steps +1. Forward in a reversed layout steps
                        // -1, and backward flips each case. Example: backward, not reversed, from
                        // position 5 targets 4.
                        if (reverseLayout == forwardDirection) {
                            currentPosition = snapPosition + -1;
                        } else {
                            currentPosition = snapPosition + 1;
                        }
                        // A step past either end of the adapter leaves the target at -1.
                        if (!(currentPosition < 0 || currentPosition >= itemCount)) {
                            presentedSnapPosition = currentPosition;
                        }
                    }
                }
            }
        }
        // Without a target the fling is left to RecyclerView's default handling.
        if (presentedSnapPosition == -1) {
            return false;
        }
        smoothScroller.setTargetPosition(presentedSnapPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }
}
