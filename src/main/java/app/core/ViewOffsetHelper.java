/*
 * Shifts a view away from its recorded layout position, moving the top by topOffset and returning
 * the left edge to zero offset.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = this.topOffset;
        View view = this.view;
        // Moves the view by its distance from the wanted position. With layoutTop 100, topOffset
        // 20 and a current top of 110, the shift is 10, leaving the top at 120.
        ViewCompat.offsetTopAndBottom(view, i - (view.getTop() - this.layoutTop));
        // The horizontal offset is always reset, so the left edge returns to layoutLeft.
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.layoutLeft));
    }

    /**
     * Returns true only when the offset changed, and only then moves the view.
     */
    public final boolean setTopOffset(int i) {
        if (this.topOffset != i) {
            this.topOffset = i;
            applyOffsets();
            return true;
        }
        return false;
    }
}
