/*
 * Callback with a single argument-free method that signals an event.
 */
package app.core;

public interface EventCallback {
    void onEvent();
}
