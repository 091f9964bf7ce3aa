package app.core;

public final class Delegate {
    public final FilterAdapter delegate;

    /**
     * Keeps the adapter it was given; the field never changes afterwards.
     */
    public Delegate(FilterAdapter delegate) {
        this.delegate = delegate;
    }
}
