package app.core;

/**
 * A factory that knows its kind; PlaybackEventRelay type 2 holds one of kind 4.
 */
public final class Factory2 {
    public final int kind;

    public Factory2(int kind) {
        this.kind = kind;
    }
}
