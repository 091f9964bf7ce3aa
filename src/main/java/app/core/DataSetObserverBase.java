/*
 * Subclasses implement only onChanged. Every range callback is final and calls it, dropping
 * positions, counts and payloads. A subclass therefore learns only that something changed and must
 * read the adapter again.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter observer for which every kind of change is one: each goes to onChanged.
 */
public abstract class DataSetObserverBase extends RecyclerView.AdapterDataObserver {
    @Override
    public abstract void onChanged();

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
