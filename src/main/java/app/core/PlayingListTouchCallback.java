/*
 * Supplies drag handling for a RecyclerView backed by a ListAdapter. Movement flags come from
 * makeMovementFlags(3, 0), and long-press drag is off, so a drag has to be started explicitly by
 * other code. Each move swaps the two adapter positions in a copy of the current list and submits
 * that copy; swipes do nothing beyond the null check.
 */
package app.core;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayingListTouchCallback extends ScrollDeltaCalculator {

    public final ListAdapter adapter;

    public PlayingListTouchCallback(ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder rVar) {
        if (recyclerView == null) {
            Intrinsics.throwParameterIsNullNPE("recyclerView");
            throw null;
        } else if (rVar != null) {
            return ScrollDeltaCalculator.makeMovementFlags(3, 0);
        } else {
            Intrinsics.throwParameterIsNullNPE("viewHolder");
            throw null;
        }
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // With long press disabled, dragging begins only when something starts it explicitly, such
        // as a handle's touch listener.
        return false;
    }

    @Override
    public final void onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            Intrinsics.throwParameterIsNullNPE("recyclerView");
            throw null;
        } else if (viewHolder != null) {
            int adapterPosition = viewHolder.getAdapterPosition();
            int adapterPosition2 = target.getAdapterPosition();
            ListAdapter subtitleSettingsAdapter = this.adapter;
            // A fresh list is built because ListAdapter ignores a submit of the same list
            // instance.
            ArrayList arrayList = new ArrayList();
            List currentList = subtitleSettingsAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            arrayList.addAll(currentList);
            // Swaps the two entries rather than shifting the rows between them; for a one-step
            // drag of row 1 onto row 2, [a, b, c] becomes [a, c, b].
            Collections.swap(arrayList, adapterPosition, adapterPosition2);
            subtitleSettingsAdapter.submitList(arrayList);
        } else {
            Intrinsics.throwParameterIsNullNPE("viewHolder");
            throw null;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) {
            Intrinsics.throwParameterIsNullNPE("viewHolder");
            throw null;
        }
    }
}
