package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper rows (view types 70000 to 70003) take a whole grid row; item rows take the span that the
 * adapter gives them.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MediaAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(MediaAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = (GridLayoutManager) layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        int spanCount = layoutManager.getSpanCount();
        int viewType = adapter.getItemViewType(position);
        if (viewType >= 70000 && viewType <= 70003) {
            return spanCount;
        }
        return adapter.getSpanSize(position, spanCount);
    }
}
