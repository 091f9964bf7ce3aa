package app.core;

/**
 * Listener on the media store. It declares nothing itself; the store asks each listener for the
 * further interfaces (such as TagSource) that it serves.
 */
public interface MediaListener {
}
