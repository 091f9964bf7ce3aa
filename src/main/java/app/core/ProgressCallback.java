package app.core;

/** Told the position where a seek bar was released. */
public interface ProgressCallback {
    void onProgress(int progress);
}
