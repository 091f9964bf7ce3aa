package app.core;

/**
 * Holds one object: getHolder hands it out and release lets it finish.
 */
public interface HolderSource {
    Object getHolder();

    void release();
}
