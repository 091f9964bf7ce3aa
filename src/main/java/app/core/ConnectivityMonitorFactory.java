package app.core;

/**
 * A network monitor that starts and stops listening for connectivity changes.
 */
public interface ConnectivityMonitorFactory {
    /** Starts listening; false when the callback could not be registered. */
    boolean register();

    void unregister();
}
