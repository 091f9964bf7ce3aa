package app.core;

/** Marks the queues of the task scheduler (see BaseQueue). */
public interface QueueInterface {
}
