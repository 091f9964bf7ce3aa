/*
 * A DiffUtil.Callback over two lists whose item check and content check both use Objects.equals.
 * An equal pair is an unchanged row, and an unequal pair is a different item rather than a changed
 * one.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares an adapter's old and new item lists: equal items are the same row with the same
 * content.
 */
public final class DiffCalculator extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public DiffCalculator(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null entries as equal and otherwise uses the old item's
        // equals.
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs that passed areItemsTheSame, so the same check reports
        // no content change for them.
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
