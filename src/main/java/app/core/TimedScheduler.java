package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Both scheduling methods return a Cancellable for the action they take.
 */
public abstract class TimedScheduler implements Cancellable {
    public abstract Cancellable withScheduler(ScheduledAction action);

    public abstract Cancellable withTimeout(ScheduledAction action, long delay, TimeUnit unit);
}
