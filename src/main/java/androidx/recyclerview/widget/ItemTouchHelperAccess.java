package androidx.recyclerview.widget;

/**
 * Reaches an ItemTouchHelper's drag state, selection and its edge auto-scroll, which the library
 * keeps package-private.
 */
public final class ItemTouchHelperAccess {
    private ItemTouchHelperAccess() {
    }

    public static RecyclerView.ViewHolder getSelected(ItemTouchHelper helper) {
        return helper.mSelected;
    }

    public static RecyclerView getRecyclerView(ItemTouchHelper helper) {
        return helper.mRecyclerView;
    }

    public static ItemTouchHelper.Callback getCallback(ItemTouchHelper helper) {
        return helper.mCallback;
    }

    /** The views of swiped items whose clean-up waits until the swipe is dispatched. */
    public static java.util.List<android.view.View> getPendingCleanup(ItemTouchHelper helper) {
        return helper.mPendingCleanup;
    }

    /** The view drawn above the others while it is dragged or swiped. */
    public static android.view.View getOverdrawChild(ItemTouchHelper helper) {
        return helper.mOverdrawChild;
    }

    public static void removeChildDrawingOrderCallbackIfNecessary(ItemTouchHelper helper, android.view.View view) {
        helper.removeChildDrawingOrderCallbackIfNecessary(view);
    }

    /** Whether a recover animation of the helper has not ended yet. */
    public static boolean hasRunningRecoverAnim(ItemTouchHelper helper) {
        for (ItemTouchHelper.RecoverAnimation animation : helper.mRecoverAnimations) {
            if (!animation.mEnded) {
                return true;
            }
        }
        return false;
    }

    public static Runnable getScrollRunnable(ItemTouchHelper helper) {
        return helper.mScrollRunnable;
    }

    /** Scrolls the list when the dragged item is held past an edge; false when nothing scrolled. */
    public static boolean scrollIfNecessary(ItemTouchHelper helper) {
        return helper.scrollIfNecessary();
    }

    public static void moveIfNecessary(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder) {
        helper.moveIfNecessary(viewHolder);
    }

    public static android.view.View findChildView(ItemTouchHelper helper, android.view.MotionEvent event) {
        return helper.findChildView(event);
    }

    public static int getActivePointerId(ItemTouchHelper helper) {
        return helper.mActivePointerId;
    }

    public static void setInitialTouchX(ItemTouchHelper helper, float x) {
        helper.mInitialTouchX = x;
    }

    public static void setInitialTouchY(ItemTouchHelper helper, float y) {
        helper.mInitialTouchY = y;
    }

    public static void setDx(ItemTouchHelper helper, float dx) {
        helper.mDx = dx;
    }

    public static void setDy(ItemTouchHelper helper, float dy) {
        helper.mDy = dy;
    }

    public static void select(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, int actionState) {
        helper.select(viewHolder, actionState);
    }
}
