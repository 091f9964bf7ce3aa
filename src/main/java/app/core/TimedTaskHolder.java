package app.core;

import java.util.concurrent.TimeUnit;

/**
 * A task runner with the time unit its delays are given in.
 */
public final class TimedTaskHolder {
    public final BackgroundTaskRunner runner;
    public final TimeUnit timeUnit;

    public TimedTaskHolder(BackgroundTaskRunner runner, TimeUnit timeUnit) {
        this.runner = runner;
        this.timeUnit = timeUnit;
    }
}
