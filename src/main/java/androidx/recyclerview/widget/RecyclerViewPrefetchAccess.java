package androidx.recyclerview.widget;

/**
 * Reaches the prefetch and layout bookkeeping of a RecyclerView and its LayoutManager (pending
 * adapter updates, state, recycler, view cache size, the largest prefetch count seen, whether the
 * data changed after layout, posting the animation runner, layout flags, the fling runnable and
 * smooth scroll bookkeeping), which the library keeps package-private.
 */
public final class RecyclerViewPrefetchAccess {
    private RecyclerViewPrefetchAccess() {
    }

    public static boolean hasPendingAdapterHelperUpdates(RecyclerView view) {
        return view.mAdapterHelper.hasPendingUpdates();
    }

    public static RecyclerView.State getState(RecyclerView view) {
        return view.mState;
    }

    public static void updateViewCacheSize(RecyclerView view) {
        view.mRecycler.updateViewCacheSize();
    }

    public static int getPrefetchMaxCountObserved(RecyclerView.LayoutManager layout) {
        return layout.mPrefetchMaxCountObserved;
    }

    public static void setPrefetchMaxCountObserved(RecyclerView.LayoutManager layout, int count) {
        layout.mPrefetchMaxCountObserved = count;
    }

    public static void setPrefetchMaxObservedInInitialPrefetch(RecyclerView.LayoutManager layout, boolean initial) {
        layout.mPrefetchMaxObservedInInitialPrefetch = initial;
    }

    public static RecyclerView.Recycler getRecycler(RecyclerView view) {
        return view.mRecycler;
    }

    public static boolean hasDataSetChangedAfterLayout(RecyclerView view) {
        return view.mDataSetHasChangedAfterLayout;
    }

    public static void postAnimationRunner(RecyclerView view) {
        view.postAnimationRunner();
    }

    public static boolean isFirstLayoutComplete(RecyclerView view) {
        return view.mFirstLayoutComplete;
    }

    public static boolean isAttached(RecyclerView view) {
        return view.mIsAttached;
    }

    public static boolean isLayoutSuppressed(RecyclerView view) {
        return view.mLayoutSuppressed;
    }

    public static void setLayoutWasDefered(RecyclerView view, boolean defered) {
        view.mLayoutWasDefered = defered;
    }

    public static void consumePendingUpdateOperations(RecyclerView view) {
        view.consumePendingUpdateOperations();
    }

    public static void setPostedAnimatorRunner(RecyclerView view, boolean posted) {
        view.mPostedAnimatorRunner = posted;
    }

    /** The child's position in the last layout, or -1 when it is no list item. */
    public static int getChildLayoutPosition(android.view.View child) {
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
        return holder != null ? holder.getLayoutPosition() : -1;
    }

    public static void scrollStep(RecyclerView view, int dx, int dy, int[] consumed) {
        view.scrollStep(dx, dy, consumed);
    }

    public static void jumpToPositionForSmoothScroller(RecyclerView view, int position) {
        view.jumpToPositionForSmoothScroller(position);
    }

    /** The view's fling runnable, of a class the library keeps package-private. */
    public static Runnable getViewFlinger(RecyclerView view) {
        return view.mViewFlinger;
    }

    public static android.widget.OverScroller getFlingerScroller(RecyclerView view) {
        return view.mViewFlinger.mOverScroller;
    }

    public static void postFlingerOnAnimation(RecyclerView view) {
        view.mViewFlinger.postOnAnimation();
    }

    public static void smoothScrollBy(RecyclerView view, int dx, int dy, int duration, android.view.animation.Interpolator interpolator) {
        view.mViewFlinger.smoothScrollBy(dx, dy, duration, interpolator);
    }

    public static void setTargetPosition(RecyclerView.State state, int position) {
        state.mTargetPosition = position;
    }

    /** The layout manager's running smooth scroller, or null. */
    public static Object getSmoothScroller(RecyclerView.LayoutManager layout) {
        return layout.mSmoothScroller;
    }

    public static void clearSmoothScroller(RecyclerView.LayoutManager layout) {
        layout.mSmoothScroller = null;
    }
}
