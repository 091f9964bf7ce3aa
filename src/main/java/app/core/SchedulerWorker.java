package app.core;

/**
 * A worker thread of a coroutine scheduler; a GrowableSlotArray holds the workers by index.
 */
public class SchedulerWorker extends Thread {
}
