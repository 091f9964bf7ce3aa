package app.core;

/**
 * The focus listener that a FocusHandler registers; it carries the handler to the change task.
 */
public final class FocusPayload {
    public final FocusHandler handler;

    public FocusPayload(FocusHandler handler) {
        this.handler = handler;
    }
}
