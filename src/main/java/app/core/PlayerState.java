package app.core;

/**
 * The video player's state as a view model holds it; isLocked tells whether the controls are
 * locked.
 */
public final class PlayerState {
    public boolean isLocked;
}
