package app.core;

/**
 * The two actions that a handler runs for messages 1 and 2; the first may be absent.
 */
public final class HandlerActions {
    public Runnable firstAction;
    public Runnable secondAction;
}
