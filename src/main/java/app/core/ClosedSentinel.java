package app.core;

/**
 * The action that marks a subscription as closed; running it does nothing.
 */
public final class ClosedSentinel implements Action2 {
    @Override
    public final void call() {
    }
}
