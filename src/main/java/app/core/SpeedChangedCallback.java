package app.core;

/**
 * Told when a speed option was picked: the new speed, and whether it was picked by a swipe.
 */
public interface SpeedChangedCallback {
    void onSpeedChanged(float speed, boolean swiped);
}
