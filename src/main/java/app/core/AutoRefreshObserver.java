/*
 * Funnels every fine-grained adapter notification (changed with or without payload, inserted,
 * removed, moved) into the single abstract onChanged, so a subclass reacts to any data change in
 * one place.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AutoRefreshObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Subclasses implement only this; the range overrides are final, so none of them can be
     * bypassed.
     */
    @Override
    public abstract void onChanged();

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

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        onChanged();
    }
}
