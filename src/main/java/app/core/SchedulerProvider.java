package app.core;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The schedulers that background streams subscribe on: all of them run on the I/O pool, which
 * grows as needed for blocking work.
 */
public final class SchedulerProvider {
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public final Scheduler io = Schedulers.io();
    public final Scheduler ioScheduler = io;
    public final Scheduler background = io;
    public final Scheduler backgroundScheduler = io;
    public final Scheduler scheduler = io;

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public static SchedulerProvider get() {
        return INSTANCE;
    }

    public static SchedulerProvider instance() {
        return INSTANCE;
    }
}
