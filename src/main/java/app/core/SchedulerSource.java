package app.core;

/**
 * A scheduler: each subscription gets a worker of its own from createScheduler.
 */
public abstract class SchedulerSource extends AtomicHelper {
    public abstract TimedScheduler createScheduler();
}
