package androidx.swiperefreshlayout.widget;

/**
 * Reaches the progress spinner of SwipeRefreshLayout and the steps that move and scale it, which
 * the library keeps package-private.
 */
public final class SwipeRefreshLayoutAccess {
    private SwipeRefreshLayoutAccess() {
    }

    public static CircularProgressDrawable getProgress(SwipeRefreshLayout layout) {
        return layout.mProgress;
    }

    public static void setAnimationProgress(SwipeRefreshLayout layout, float progress) {
        layout.setAnimationProgress(progress);
    }

    /** The scale of the spinner when it starts to shrink away. */
    public static float getStartingScale(SwipeRefreshLayout layout) {
        return layout.mStartingScale;
    }

    public static boolean isUsingCustomStart(SwipeRefreshLayout layout) {
        return layout.mUsingCustomStart;
    }

    public static int getSpinnerOffsetEnd(SwipeRefreshLayout layout) {
        return layout.mSpinnerOffsetEnd;
    }

    public static int getOriginalOffsetTop(SwipeRefreshLayout layout) {
        return layout.mOriginalOffsetTop;
    }

    /** Where the spinner started its current move. */
    public static int getFrom(SwipeRefreshLayout layout) {
        return layout.mFrom;
    }

    public static android.view.View getCircleView(SwipeRefreshLayout layout) {
        return layout.mCircleView;
    }

    public static void setTargetOffsetTopAndBottom(SwipeRefreshLayout layout, int offset) {
        layout.setTargetOffsetTopAndBottom(offset);
    }

    /** Moves the spinner back towards its start by the fraction of the way. */
    public static void moveToStart(SwipeRefreshLayout layout, float interpolatedTime) {
        layout.moveToStart(interpolatedTime);
    }
}
