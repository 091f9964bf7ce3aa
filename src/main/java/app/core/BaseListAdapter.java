/*
 * Base RecyclerView adapter whose item list is replaced through submitList. It either swaps the
 * whole list in with a full refresh or diffs the old list against the new one and sends
 * fine-grained updates. Subclasses supply moveItem and may override the position hook.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {

    public List items = new ArrayList();

    public void onPositionChanged(int i) {
    }

    public abstract void moveItem(int i, int i2);

    public final void submitList(List list, boolean z) {
        if (list == null) {
            items.clear();
            notifyDataSetChanged();
        } else if (z) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            BaseListAdapter baseListAdapter = this;

            // Swap in the new list and dispatch the computed differences.
            List oldItems = baseListAdapter.items;
            // items is swapped before the dispatch so that callbacks already see the new data;
            // after this the adapter holds the caller's list itself, not a copy.
            baseListAdapter.items = list;
            DiffUtil.calculateDiff(new DiffCalculator(oldItems, list)).dispatchUpdatesTo(baseListAdapter);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
