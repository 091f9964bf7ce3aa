package app.core;

/**
 * Owns the handlers that wait on it; a result for one of them goes through callbacks.
 */
public class ListenerHolder {
    public final CallbackHolder callbacks = new CallbackHolder();
}
