/*
 * Grid span lookup whose spanType picks which adapter it casts to. Type 0 checks a
 * ShareGridAdapter for its footer view type, and any other type reads a VideoFolderAdapter's
 * layout mode. Each case returns either the GridLayoutManager's full span count or 1.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Gives footer items, or every item in list mode, the full row of the grid.
 */
public final class ItemSpanSizeLookup extends WrapLayoutCalculator {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.LayoutManager layoutManager;
    public final int spanType;

    public ItemSpanSizeLookup(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, int spanType) {
        super();
        this.spanType = spanType;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemSpan(final int position) {
        switch (this.spanType) {
            case 0:
                // For example, with a span count of 3, a footer item returns 3 and fills the row,
                // while every other item returns 1.
                return ((ShareGridAdapter) this.adapter).viewTypeFooter == ((ShareGridAdapter) this.adapter).getItemViewType(position) ? ((GridLayoutManager) this.layoutManager).getSpanCount() : 1;
            default:
                int spanCount = ((GridLayoutManager) this.layoutManager).getSpanCount();
                // The mode "list" gives every item the full span count, so the grid draws as one
                // column. Any other mode gives each item one span.
                return Intrinsics.areEqual(((VideoFolderAdapter) this.adapter).layoutMode, "list") ? spanCount : 1;
        }
    }
}
