/*
 * Touch handler for the drag handle of a playing list row that starts a manual reorder drag on a
 * down touch. The mode picks which fragment and view holder types the stored references are cast
 * to, and which item touch helper starts the drag. The first sort touch also sends a one-time
 * analytics click event guarded by a shared flag.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;
import com.tordevio.v4.gui.fragment.PlayingListFragment;

public final class SortTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Fragment fragment;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

    public SortTouchListener(Fragment fragment, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The fragment and holder passed in must match the mode's types, or the casts throw
        // ClassCastException.
        switch (this.mode) {
            case 0:
                MotionPlayingListFragment motionFragment = (MotionPlayingListFragment) this.fragment;
                SwipeViewHolder holder = (SwipeViewHolder) this.holder;
                // Only a down action (masked value 0) starts a drag; any other action or a null
                // event is left unhandled.
                if (motionEvent == null || motionEvent.getActionMasked() != 0) {
                    return false;
                }
                view.performHapticFeedback(0);
                // The flag is set before reporting, so later sort touches skip the event for as
                // long as the flag stays set.
                if (!OneTimeFlags.isSet("manul_sort")) {
                    OneTimeFlags.flags.put("manul_sort", Boolean.TRUE);
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                    analyticsEvent.category = "Click";
                    analyticsEvent.setAction("manul_sort");
                    analyticsEvent.report();
                }
                DragCallback2 itemTouchHelper = motionFragment.itemTouchHelper;
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(holder);
                }
                // Returning false lets the touch also reach other handlers in this mode, even
                // after starting a drag.
                return false;
            default:
                PlayingListFragment playingFragment = (PlayingListFragment) this.fragment;
                PlaylistItemViewHolder holder2 = (PlaylistItemViewHolder) this.holder;
                // Unlike mode 0, this mode consumes every touch, including ones that start no
                // drag.
                if (motionEvent == null || motionEvent.getActionMasked() != 0) {
                    return true;
                }
                view.performHapticFeedback(0);
                if (!OneTimeFlags.isSet("manul_sort")) {
                    OneTimeFlags.flags.put("manul_sort", Boolean.TRUE);
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                    analyticsEvent.category = "Click";
                    analyticsEvent.setAction("manul_sort");
                    analyticsEvent.report();
                }
                DragCallback2 dragCallback2 = playingFragment.touchHelper;
                // Without a touch helper, the haptic feedback and analytics still run but no drag
                // starts.
                if (dragCallback2 == null) {
                    return true;
                }
                dragCallback2.startDrag(holder2);
                return true;
        }
    }
}
