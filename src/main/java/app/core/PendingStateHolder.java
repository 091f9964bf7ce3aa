package app.core;

/**
 * Holds a value that waits to be applied; a cleared holder has none.
 */
public class PendingStateHolder {
    public Object pendingValue;
    /** The value applied last. */
    public Object current;
}
