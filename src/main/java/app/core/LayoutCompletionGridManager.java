/*
 * Grid layout manager that refreshes its holder's card view helper after each completed layout
 * pass.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LayoutCompletionGridManager extends GridLayoutManager {
    public final GridCardViewHolder recyclerOwner;

    public LayoutCompletionGridManager(GridCardViewHolder holder, int i) {
        super(holder.context, i);
        this.recyclerOwner = holder;
    }

    @Override
    public final void onLayoutCompleted(androidx.recyclerview.widget.RecyclerView.State state) {
        // Runs the base bookkeeping first, so the refresh happens after the layout has finished.
        super.onLayoutCompleted(state);
        recyclerOwner.cardViewHelper.refresh();
    }
}
