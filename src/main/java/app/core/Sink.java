package app.core;

/**
 * Takes tasks through handle; reset is a separate call that takes no task.
 */
public interface Sink {
  void handle(Task task);

  void reset();
}
