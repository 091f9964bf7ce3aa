package app.core;

/**
 * Marks a receiver of dispatched events.
 */
public interface EventSink {
}
