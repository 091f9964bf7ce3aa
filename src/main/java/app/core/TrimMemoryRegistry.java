/*
 * Lets trim-memory listeners be added to and removed from a source.
 */
package app.core;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(TrimMemoryListener listener);

    void removeOnTrimMemoryListener(TrimMemoryListener listener);
}
