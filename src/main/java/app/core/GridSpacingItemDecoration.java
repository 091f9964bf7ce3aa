/*
 * Spreads horizontal spacing evenly across grid columns and adds top spacing after the first row,
 * with mirrored offsets for reverse layouts.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final boolean reverseLayout;
    public final int spacing;
    public final int spanCount;
    public final int topSpacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean reverseLayout) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = spacing;
        this.includeEdge = includeEdge;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = this.spacing;
        // Example with spanCount 3 and spacing 12: columns 0, 1 and 2 get left/right offsets of
        // 0/8, 4/4 and 8/0. Each item therefore gives up 8 px, and every gap between columns adds
        // up to 12. Reverse layout swaps the two sides.
        int column = position % this.spanCount;
        if (this.reverseLayout) {
            outRect.left = spacing - (((column + 1) * spacing) / this.spanCount);
            outRect.right = (column * spacing) / this.spanCount;
        } else {
            outRect.left = (column * spacing) / this.spanCount;
            outRect.right = spacing - (((column + 1) * spacing) / this.spanCount);
        }
        // Without includeEdge no top offset is set. With it, the first row keeps top 0 and every
        // later row gets topSpacing.
        if (!this.includeEdge) {
            return;
        }
        // Items below the first row get the top spacing
        if (position >= this.spanCount) {
            outRect.top = this.topSpacing;
        }
    }
}
