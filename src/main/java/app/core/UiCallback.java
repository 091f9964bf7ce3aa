package app.core;

/**
 * A no-argument callback that a dialog runs when its action is taken.
 */
public interface UiCallback {
    void invoke();
}
