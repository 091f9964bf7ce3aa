package app.core;

/**
 * An event that is handed to each registered listener in turn.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
