package app.core;

/**
 * Owns a tab layer drawable whose insets are animated.
 */
public interface TabLayerController {
}
