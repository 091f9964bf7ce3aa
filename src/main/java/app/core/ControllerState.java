package app.core;

/**
 * VolumeController's companion: it holds no state of its own.
 */
public final class ControllerState {
}
