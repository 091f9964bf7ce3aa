/*
 * Callbacks for a task's start, counted progress and finish.
 */
package app.core;

public interface ProgressListener {
    void onFinish();

    void onProgress(int current, int total, boolean finished);

    void onStart();
}
