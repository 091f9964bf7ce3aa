/*
 * Vertical spacing for RecyclerView items. The first item gets the top offset above it and the
 * last gets the bottom offset below it. Each gap between neighbours is split in half between them,
 * so adjacent items end up spacing apart.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int top;
    public final int bottom;

    public SpacingItemDecoration(int spacing, int top, int bottom) {
        this.spacing = spacing;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null) {
            NullChecks.throwParameterIsNull("outRect");
            throw null;
        }
        if (view == null) {
            NullChecks.throwParameterIsNull("view");
            throw null;
        }
        if (parent == null) {
            NullChecks.throwParameterIsNull("parent");
            throw null;
        }
        if (state == null) {
            NullChecks.throwParameterIsNull("state");
            throw null;
        }
        int itemCount = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        int adapterPosition = parent.getChildAdapterPosition(view);

        // A single item gets both outer offsets. For example, spacing 16, top 8 and bottom 24 with
        // three items give the first 8/8, the middle 8/8 and the last 8/24 (top/bottom). An odd
        // spacing loses a pixel, since 15 / 2 gives 7 per side.
        if (itemCount == 1) {
            outRect.set(0, top, 0, bottom);
        } else if (adapterPosition == 0) {
            outRect.set(0, top, 0, spacing / 2);
        } else if (adapterPosition == itemCount - 1) {
            outRect.set(0, spacing / 2, 0, bottom);
        } else {
            outRect.set(0, spacing / 2, 0, spacing / 2);
        }
    }

    // Default-arguments constructor: the top offset is always zero and bit 4 of the mask drops the bottom offset.
    public SpacingItemDecoration(int spacing, int bottom, int defaultsMask, int marker) {
        this(spacing, 0, (defaultsMask & 4) != 0 ? 0 : bottom);
    }

}
