package app.core;

import kotlin.sequences.Sequence;

import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterable implements Sequence {
    public final ViewGroup viewGroup;
    public final int kind;

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        ViewGroup viewGroup = this.viewGroup;
        // Kind 0 walks the group's children with CompositeIterator, and any other kind walks all
        // of its descendants.
        switch (kind) {
            case 0:
                return new CompositeIterator(0, viewGroup);
            default:
                return androidx.core.view.ViewGroupKt.getDescendants(viewGroup).iterator();
        }
    }

    public ViewGroupIterable(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.viewGroup = viewGroup;
    }
}
