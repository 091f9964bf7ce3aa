package app.core;

/**
 * Told when a form failed to load.
 */
public interface ProgressSink {
    void onLoadFailed(LoadError error);
}
