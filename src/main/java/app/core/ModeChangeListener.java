/*
 * Callback told when menu mode or the transform state changes.
 */
package app.core;

public interface ModeChangeListener {
    void onModeChanged(boolean isMenuMode, boolean isTransform);
}
