package app.core;

/**
 * Adds no members to Sink.
 */
public interface TaskSink extends Sink {
}
