package androidx.recyclerview.widget;

/**
 * Reaches an ItemTouchHelper's drag state and its edge auto-scroll, which the library keeps
 * package-private.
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
}
