package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelperAccess;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 3 tells the helper's callback of a finished swipe once no item animation and no other
 * recover animation runs; until then it posts itself again. It does nothing once the list is
 * detached, the animation was canceled or the item has no position.
 */
public final class RecoverRunnable implements Runnable {
    public final ItemTouchHelper helper;
    public final SwipeAnimatorListener animation;
    public final int swipeDir;
    public final int kind;

    public RecoverRunnable(ItemTouchHelper helper, SwipeAnimatorListener animation, int swipeDir, int kind) {
        this.helper = helper;
        this.animation = animation;
        this.swipeDir = swipeDir;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = ItemTouchHelperAccess.getRecyclerView(this.helper);
        if (recyclerView == null || !recyclerView.isAttachedToWindow() || this.animation.canceled
                || this.animation.viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if ((itemAnimator == null || !itemAnimator.isRunning(null)) && !ItemTouchHelperAccess.hasRunningRecoverAnim(this.helper)) {
            ItemTouchHelperAccess.getCallback(this.helper).onSwiped(this.animation.viewHolder, this.swipeDir);
        } else {
            recyclerView.post(this);
        }
    }
}
