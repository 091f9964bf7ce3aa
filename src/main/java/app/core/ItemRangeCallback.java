package app.core;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Hands a diff's updates to an ItemRangeObserver. Its method names don't follow its roles:
 * onItemRangeRemoved inserts, onItemRangeMoved removes and onItemRangeInserted moves (see
 * TypedDelegate2 and DiffTask).
 */
public final class ItemRangeCallback implements ListUpdateCallback {
    public final ItemRangeObserver observer;

    public ItemRangeCallback(ItemRangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onInserted(int position, int count) {
        this.observer.onItemRangeRemoved(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.observer.onItemRangeMoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.observer.onItemRangeInserted(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        this.observer.onItemRangeChanged(position, count, payload);
    }
}
