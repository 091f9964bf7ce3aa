/*
 * Starts a RecyclerView item drag on long press, working on a DragCallback2 through
 * ItemTouchHelperAccess. onDown returns true, so the detector keeps tracking the press until
 * onLongPress fires. The drag starts only when the touched child has a holder, allows drag
 * movement and is under the active pointer.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelperAccess;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    public final DragCallback2 host;

    /**
     * When false, onLongPress ignores every press.
     */
    public boolean enabled = true;

    public LongPressDragListener(DragCallback2 dragHelper) {
        this.host = dragHelper;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        View view;
        if (!this.enabled || (view = ItemTouchHelperAccess.findChildView(this.host, event)) == null) {
            return;
        }
        DragCallback2 dragHelper = this.host;
        final androidx.recyclerview.widget.RecyclerView.ViewHolder holder = ItemTouchHelperAccess.getRecyclerView(dragHelper).getChildViewHolder(view);
        if (holder == null) {
            return;
        }

        // Only start a drag when the item allows drag movement.
        if ((ScrollDeltaCalculator.convertToAbsoluteDirection(dragHelper.callback.getMovementFlags(ItemTouchHelperAccess.getRecyclerView(dragHelper), holder), ViewCompat.getLayoutDirection(ItemTouchHelperAccess.getRecyclerView(dragHelper))) & 0xff0000) == 0) {
            return;
        }

        // Proceeds only when the first pointer is the active one. The initial touch point is reset
        // to that pointer's position and the offsets are zeroed, so the drag is measured from
        // where the press happened.
        if (event.getPointerId(0) == ItemTouchHelperAccess.getActivePointerId(dragHelper)) {
            int findPointerIndex = event.findPointerIndex(ItemTouchHelperAccess.getActivePointerId(dragHelper));
            float x = event.getX(findPointerIndex);
            float y = event.getY(findPointerIndex);
            ItemTouchHelperAccess.setInitialTouchX(dragHelper, x);
            ItemTouchHelperAccess.setInitialTouchY(dragHelper, y);
            ItemTouchHelperAccess.setDx(dragHelper, 0.0f);
            ItemTouchHelperAccess.setDy(dragHelper, 0.0f);


            ScrollDeltaCalculator scrollDeltaCalculator = dragHelper.callback;
            scrollDeltaCalculator.getClass();
            // No drag is started here when the callback is a PlayingListTouchCallback. Action
            // state 2 is ItemTouchHelper's drag state.
            if (!(scrollDeltaCalculator instanceof PlayingListTouchCallback)) {
                ItemTouchHelperAccess.select(dragHelper, holder, 2);
            }

        }
    }

}
