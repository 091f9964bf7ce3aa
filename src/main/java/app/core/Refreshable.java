package app.core;

/**
 * Declares a single refresh callback with no arguments and no result.
 */
public interface Refreshable {
    void refresh();
}
