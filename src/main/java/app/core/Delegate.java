package app.core;

public final class Delegate {
    public final FilterAdapter delegate;

    /**
     * Keeps the adapter it was given; the field never changes afterwards.
     */
    public Delegate(FilterAdapter delegate) {
        this.delegate = delegate;
    }

    /** The adapter told of list changes when it is no FilterAdapter; null otherwise. */
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public Delegate(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.delegate = null;
        this.adapter = adapter;
    }
}
