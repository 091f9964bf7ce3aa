/*
 * Touch listener for a dialog's decor view. Touches inside the found child view pass through
 * unchanged, and the rest are redirected to the Dialog. The child's bounds are offset by the
 * anchor rectangle's top-left corner, which is captured at construction. The touch slop comes from
 * the dialog's context.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Passes touches outside the content area on to the dialog as outside touches.
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;

    public final int anchorLeft;

    public final int anchorTop;

    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect anchorRect) {
        this.dialog = dialog;
        this.anchorLeft = anchorRect.left;
        this.anchorTop = anchorRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View decor, MotionEvent event) {
        // The target rectangle is the found child's own bounds shifted by the anchor's left and
        // top, in the same coordinates as the event's x and y.
        View contentView = decor.findViewById(16908290);
        RectF touchTarget = new RectF(
                anchorLeft + contentView.getLeft(),
                anchorTop + contentView.getTop(),
                anchorLeft + contentView.getLeft() + contentView.getWidth(),
                anchorTop + contentView.getTop() + contentView.getHeight());
        // Returning false lets a touch inside the target continue to normal dispatch.
        if (touchTarget.contains(event.getX(), event.getY())) return false;

        // Only the obtained copy is changed and passed to the dialog, so the caller's event stays
        // as it was.
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            copy.setAction(4);
        }
        // Below API 28 the copy becomes action 0 placed one pixel beyond the scaled window slop,
        // up and to the left; a slop of 16 gives (−17, −17), which the Dialog's bounds test sees
        // as outside.
        if (Build.VERSION.SDK_INT < 28) {
            copy.setAction(0);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // The click is performed on the decor before the dialog handles the copy, so the decor's
        // own click handling also runs for every outside touch.
        decor.performClick();
        return dialog.onTouchEvent(copy);
    }
}
