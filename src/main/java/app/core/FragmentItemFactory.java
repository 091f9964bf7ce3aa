/*
 * Grid card view holder tied to an RxFragment lifecycle. Spacing decorations it builds always pass
 * false as the third flag and forward includeEdge.
 */
package app.core;

import android.view.View;

import com.trello.rxlifecycle.components.RxFragment;

public final class FragmentItemFactory extends GridCardViewHolder {
    public FragmentItemFactory(RxFragment lifecycle, View view, CardClickListener listener) {
        super(lifecycle, view, listener, 0);
    }

    @Override
    public final GridSpacingItemDecoration createSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        return new GridSpacingItemDecoration(spanCount, spacing, false, includeEdge);
    }
}
