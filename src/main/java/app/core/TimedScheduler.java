package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Both scheduling methods return a Cancellable for the action they take.
 */
public abstract class TimedScheduler implements Cancellable, rx.Subscription {
    public abstract Cancellable withScheduler(ScheduledAction action);

    public abstract Cancellable withTimeout(ScheduledAction action, long delay, TimeUnit unit);

    /** Runs the action once, as soon as the worker can. */
    public abstract rx.Subscription schedule(rx.functions.Action0 action);

    /** Runs the action once, after the delay. */
    public abstract rx.Subscription schedule(rx.functions.Action0 action, long delay, TimeUnit unit);
}
