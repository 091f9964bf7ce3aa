package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows of the player's queue page: dragged up and down by their handle, each step moving the
 * row in the adapter; a row swiped to the left, where its delete icon is, leaves the queue (the
 * adapter's onPositionChanged). longPressDrag says whether a long press starts a drag as well.
 */
public final class ItemDragCallback extends ScrollDeltaCalculator {
    public final boolean longPressDrag;
    public BaseListAdapter adapter;

    public ItemDragCallback(boolean longPressDrag) {
        this.longPressDrag = longPressDrag;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up (1) and down (2) drags, swipes to the left (4).
        return ScrollDeltaCalculator.makeMovementFlags(3, 4);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return longPressDrag;
    }

    @Override
    public final void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (adapter != null) {
            adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
        if (adapter != null) {
            adapter.onPositionChanged(viewHolder.getAdapterPosition());
        }
    }
}
