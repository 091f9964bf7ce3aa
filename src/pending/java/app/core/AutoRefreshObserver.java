package app.core;

/**
 * Routes every dataset and range event to onChanged. Positions, counts and payloads are dropped.
 */
public abstract class AutoRefreshObserver extends AdapterDataObserver {
    @Override
    public final void onDatasetChanged() {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, int i3, Object obj) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, int i3) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int i, int i3) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i3) {
        onChanged();
    }
}
