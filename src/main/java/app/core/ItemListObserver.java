package app.core;

/**
 * Watches a list of items for the changes that ItemListObservable dispatches.
 */
public interface ItemListObserver {
    void onChanged();

    void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);

    void onItemRangeMoved(int positionStart, int itemCount);

    void onStateRestorationChanged();
}
