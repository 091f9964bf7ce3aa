/*
 * Forwards adapter notifications to the owning SectionIndexBar's updateSections, gated by mode: a
 * mode-0 observer ignores every range callback, a mode-1 observer ignores onChanged, and any other
 * mode reacts to nothing.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rebuilds the index bar's sections when the adapter's data changes. Mode 0 reacts to whole-list
 * changes, mode 1 to item range changes.
 */
public final class SectionObserver extends RecyclerView.AdapterDataObserver {
    public final SectionIndexBar owner;
    public final int mode;

    public SectionObserver(SectionIndexBar owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onChanged() {
        if (mode == 0) {
            owner.updateSections();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onRangeChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onRangeChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onRangeChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onRangeChanged();
    }

    /**
     * All four range callbacks end here, so their positions and counts are ignored and the
     * sections are rebuilt in full.
     */
    private void onRangeChanged() {
        if (mode == 1) {
            owner.updateSections();
        }
    }
}
