package app.core;

/**
 * Told of each trim-memory callback, with its level.
 */
public interface TrimMemoryListener {
    void onTrimMemory(int level);
}
