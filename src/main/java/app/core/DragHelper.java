package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of a queue list be dragged up and down; each step moves the row in the adapter.
 * Rows are not swiped away. longPressDrag says whether a long press starts a drag, or only a touch
 * on the row's handle does.
 */
public final class DragHelper extends ScrollDeltaCalculator {
    public final boolean longPressDrag;
    public BaseListAdapter adapter;

    public DragHelper(boolean longPressDrag) {
        this.longPressDrag = longPressDrag;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up (1) and down (2) drags, no swipes.
        return ScrollDeltaCalculator.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return longPressDrag;
    }

    @Override
    public final void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        BaseListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
    }
}
