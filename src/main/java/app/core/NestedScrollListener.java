package app.core;

import android.view.View;

/**
 * Adds nested-scroll reporting to NestedScrollingParent2, with consumed and unconsumed deltas and the
 * input type.
 */
public interface NestedScrollListener extends androidx.core.view.NestedScrollingParent3 {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
