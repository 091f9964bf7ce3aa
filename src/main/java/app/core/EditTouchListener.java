package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A text field inside a scrolling page: while a finger is on the field, the page does not take
 * the gesture, so the field's own text scrolls.
 */
public final class EditTouchListener implements View.OnTouchListener {
    public final int kind;

    public EditTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
