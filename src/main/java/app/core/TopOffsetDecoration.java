/*
 * Adds the same top gap, in pixels, above each item of a RecyclerView, and attachTo registers the
 * decoration on a list.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a fixed offset, in px, above every item of a list. */
public final class TopOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    public TopOffsetDecoration(int offset) {
        this.offset = offset;
    }

    public final void attachTo(RecyclerView recyclerView) {
        // A null list is ignored.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets the gap too. Left, right and bottom stay as RecyclerView passes
        // them.
        outRect.top = offset;
    }
}
