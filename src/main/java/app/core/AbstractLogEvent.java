package app.core;

/**
 * The base of a logged event record (see LogEvent).
 */
public abstract class AbstractLogEvent {
}
