package app.core;

import android.view.View;

/**
 * Adds nested-scroll reporting to ScrollListener, with consumed and unconsumed deltas and the
 * input type.
 */
public interface NestedScrollListener extends ScrollListener {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
