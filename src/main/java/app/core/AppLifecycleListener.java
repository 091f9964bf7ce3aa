package app.core;

/**
 * Marks a listener of the application's lifecycle.
 */
public interface AppLifecycleListener {
}
