package app.core;

/**
 * A single callback, onCleared. Each implementing class defines what clearing means for it.
 */
public interface Detachable {
    void onCleared();
}
