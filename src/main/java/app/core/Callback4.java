package app.core;

/**
 * Something that a pending action turns on or off.
 */
public interface Callback4 {
    void activate();

    void deactivate();
}
