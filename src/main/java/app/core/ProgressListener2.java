/*
 * Callback interface with two no-argument, no-result hooks, updateProgress and updateStatus.
 */
package app.core;

public abstract interface ProgressListener2 {
    void updateProgress();

    void updateStatus();
}
