package app.core;

/**
 * Something a swipe-back layout tells about its swipes.
 */
public interface SwipeListener {
}
