package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: space between items, an edge before the first item and one after
 * the last (the same edge unless given), mirrored for right-to-left layouts.
 */
public final class ItemSpacing extends RecyclerView.ItemDecoration {
    private final boolean rtl;
    private final int space;
    private final int startEdge;
    private final int endEdge;

    public ItemSpacing(boolean rtl, int space, int edge) {
        this(rtl, space, edge, edge);
    }

    public ItemSpacing(boolean rtl, int space, int startEdge, int endEdge) {
        this.rtl = rtl;
        this.space = space;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int start = position == 0 ? startEdge : space;
        int end = position == count - 1 ? endEdge : 0;
        if (rtl) {
            outRect.set(end, 0, start, 0);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
