package app.core;

/**
 * Posted on the event bus to bring the mini player up on the main screen.
 */
public final class MiniPlayerEvent {
}
