package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelperAccess;

public final class SwipeAnimatorListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;
    public boolean canceled;
    public final ItemTouchHelper callback;
    public final float endX;
    public final float endY;
    public boolean finished;
    public float fraction;
    public float lastX;
    public float lastY;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder removingHolder;
    public final int swipeDelay;
    public boolean started;
    public final float startX;
    public final float startY;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public final int actionState;

    public SwipeAnimatorListener(final ItemTouchHelper callback, final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final int actionState, final float startX, final float startY, final float endX, final float endY, final int swipeDelay, final androidx.recyclerview.widget.RecyclerView.ViewHolder removingHolder) {
        this.callback = callback;
        this.swipeDelay = swipeDelay;
        this.removingHolder = removingHolder;
        this.canceled = false;
        this.finished = false;
        this.actionState = actionState;
        this.viewHolder = viewHolder;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        (this.animator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f })).addUpdateListener(new AnimatorUpdateAdapter(1, this));
        this.animator.setTarget(viewHolder.itemView);
        this.animator.addListener(this);
        this.fraction = 0.0f;
    }

    /**
     * Marks viewHolder recyclable again only on the first call; later calls just leave finished
     * true.
     */
    public final void finishAnimation(final Animator animator) {
        if (!this.finished) {
            this.viewHolder.setIsRecyclable(true);
        }
        this.finished = true;
    }

    /**
     * Cancel only pushes fraction to 1; the canceled flag that onAnimationEnd checks is not set
     * here.
     */
    @Override
    public final void onAnimationCancel(final Animator animator) {
        this.fraction = 1.0f;
    }

    /**
     * A swipeDelay of zero or less clears removingHolder through the helper's callback at once; a
     * positive one adds its view to the pending cleanup list, sets started and posts a
     * RecoverRunnable carrying swipeDelay to the RecyclerView.
     */
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.finishAnimation(animator);
        if (this.canceled) {
            return;
        }
        final int i = this.swipeDelay;
        final androidx.recyclerview.widget.RecyclerView.ViewHolder removingHolder = this.removingHolder;
        final ItemTouchHelper callback = this.callback;
        if (i <= 0) {
            ItemTouchHelperAccess.getCallback(callback).clearView(ItemTouchHelperAccess.getRecyclerView(callback), removingHolder);
        }
        else {
            ItemTouchHelperAccess.getPendingCleanup(callback).add(removingHolder.itemView);
            this.started = true;
            if (i > 0) {
                ItemTouchHelperAccess.getRecyclerView(callback).post(new RecoverRunnable(callback, this, i, 3));
            }
        }
        // Runs on either branch: when the removed view is the helper's current overdraw child, its
        // drawing-order callback is removed.
        final View selectedView = ItemTouchHelperAccess.getOverdrawChild(callback);
        final View itemView = removingHolder.itemView;
        if (selectedView == itemView) {
            ItemTouchHelperAccess.removeChildDrawingOrderCallbackIfNecessary(callback, itemView);
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
