package app.core;

/**
 * An EventCallback that adds no members beyond what the interface defines.
 */
public final class EmptyCallback implements EventCallback {
}
