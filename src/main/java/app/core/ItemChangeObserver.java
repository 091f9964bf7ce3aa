package app.core;

/**
 * Receives notifications about changes to a range of items.
 */
public abstract class ItemChangeObserver {
    public abstract void onChanged();

    /**
     * Empty by default, so subclasses can handle range changes by overriding only this method.
     */
    public void onItemsChanged(){}

    /**
     * Ignores the range and payload and reports a general change through {@link #onItemsChanged()}.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemsChanged();
    }

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition);

    public void onStateRestorationChanged(){}

}
