package app.core;

/**
 * Adds no members to TaskSinkBase.
 */
public interface TaskSink extends TaskSinkBase {
}
