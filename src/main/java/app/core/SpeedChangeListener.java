package app.core;

/**
 * Told when the user picks a playback speed in the speed sheet; a null speed means none was picked.
 */
public interface SpeedChangeListener {
    void onPlaySpeedChanged(Float speed, boolean fromUser);
}
