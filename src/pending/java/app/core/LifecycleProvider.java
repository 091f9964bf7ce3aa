package app.core;

/**
 * Anything that can hand out its LifecycleOwner2.
 */
public interface LifecycleProvider {
    LifecycleOwner2 getLifecycle();
}
