package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the drag handle of a draggable audio (kind 2) or video (kind 3) row: a press starts
 * dragging the row in the list that listens to its clicks.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ListItemViewHolder holder;

    public DragTouchListener(int kind, ListItemViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Object extra = holder.extra;
        MediaClickListener listener = extra instanceof PlaylistFetchAction ? ((PlaylistFetchAction) extra).listener : null;
        if (listener != null) {
            listener.onStartDrag(holder);
        }
        return true;
    }
}
