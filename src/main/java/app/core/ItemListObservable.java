package app.core;

import android.database.Observable;

public final class ItemListObservable extends Observable<ItemListObserver> {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Walking backwards means an observer that unregisters itself inside its callback does not
        // make the loop skip an earlier-registered one.
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ItemListObserver) mObservers.get(size)).onChanged();
        }
    }

    /**
     * Passes a null payload, so observers see the same call as
     * dispatchItemRangeChangedWithPayload(i, i2, null).
     */
    public final void dispatchItemRangeChanged(int i, int i2) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ItemListObserver) mObservers.get(size)).onItemRangeChanged(i, i2, null);
        }
    }

    public final void dispatchItemRangeChangedWithPayload(int i, int i2, Object obj) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ItemListObserver) mObservers.get(size)).onItemRangeChanged(i, i2, obj);
        }
    }

    public final void dispatchItemRangeInserted(int i, int i2) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ItemListObserver) mObservers.get(size)).onItemRangeInserted(i, i2);
        }
    }

    public final void dispatchItemRangeRemoved(int i, int i2) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ItemListObserver) mObservers.get(size)).onItemRangeRemoved(i, i2);
        }
    }

    public final void dispatchInvalidated() {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ItemListObserver) mObservers.get(size)).onStateRestorationChanged();
        }
    }
}
