package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Starts a drag of the RecyclerView child under a long press, unless disabled.
 */
public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    public final DragCallback2 host;

    public boolean enabled = true;

    public LongPressDragListener(DragCallback2 dragHelper) {
        this.host = dragHelper;
    }

    /**
     * Returning true claims the down event, so the rest of the gesture, including the long press,
     * keeps arriving.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        View view;
        if (!this.enabled || (view = this.host.findChildView(event)) == null) {
            return;
        }
        DragCallback2 dragHelper = this.host;
        final androidx.recyclerview.widget.RecyclerView.ViewHolder holder = dragHelper.recyclerView.R(view);
        if (holder == null) {
            return;
        }

        // Only start a drag when the item allows drag movement.
        if ((ScrollDeltaCalculator.convertToAbsoluteDirection(dragHelper.calculator.getMovementFlags(dragHelper.recyclerView, holder), ViewCompat.E(dragHelper.recyclerView)) & 0xff0000) == 0) {
            return;
        }

        // Only the first pointer, when it is the helper's active pointer, starts a drag; the press
        // point becomes the drag origin with zero deltas.
        if (event.getPointerId(0) == dragHelper.activePointerId) {
            int findPointerIndex = event.findPointerIndex(dragHelper.activePointerId);
            float x = event.getX(findPointerIndex);
            float y = event.getY(findPointerIndex);
            dragHelper.initialX = x;
            dragHelper.initialY = y;
            dragHelper.deltaX = 0.0f;
            dragHelper.deltaY = 0.0f;


            ScrollDeltaCalculator scrollDeltaCalculator = dragHelper.calculator;
            scrollDeltaCalculator.getClass();
            // PlayingListTouchCallback calculators skip select here.
            if (!(scrollDeltaCalculator instanceof PlayingListTouchCallback)) {
                dragHelper.select(holder, 2);
            }

        }
    }

}
