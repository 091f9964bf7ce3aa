package app.core;

/**
 * An observer that a tracker holds weakly, with its position.
 */
public interface TrackedObserver {
}
