package app.core;

/**
 * Receives each value that an observed source emits.
 */
public interface Observer {
    void handle(Object value);
}
