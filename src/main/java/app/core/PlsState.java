package app.core;

/** A step of loading a playlist file; PlsComplete carries the result. */
public abstract class PlsState {
    public PlsState() {
    }
}
