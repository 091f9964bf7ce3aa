/*
 * Callback with one argument-free method, notifyChanged.
 */
package app.core;

public interface PlaybackChangeListener {
    void notifyChanged();
}
