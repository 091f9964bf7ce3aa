package app.core;

/**
 * Callback that a dialog runs for its owner; invoke returns the lambda's result.
 */
public interface DialogListener {
    Object invoke();
}
