package app.core;

/**
 * Why a list position is asked for.
 */
public enum ScrollPositionSource {
    LONG_PRESS
}
