package app.core;

/**
 * An EventCallback whose event does nothing.
 */
public final class EmptyCallback implements EventCallback {
    @Override
    public final void onEvent() {
    }
}
