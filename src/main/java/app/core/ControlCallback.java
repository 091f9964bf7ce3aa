package app.core;

/**
 * The screen that owns the video player controls; the controls hand it back to the code that
 * needs the player screen itself.
 */
public interface ControlCallback {
}
