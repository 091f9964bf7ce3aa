package app.core;

/**
 * Told when the player controls are locked or unlocked.
 */
public interface ClickHandler4 {
    void onLockChanged(boolean locked);
}
