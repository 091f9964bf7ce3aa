package app.core;

/**
 * The sender of the events that reach EventSink listeners.
 */
public class EventSource {
}
