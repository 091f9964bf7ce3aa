/*
 * Holds a runnable and its timing, and schedules the runnable on ExecutorHolder2's scheduled
 * executor only when schedule is called with a TypedHolder. Kind 0 uses a fixed delay between runs
 * and any other kind uses a fixed rate. In both cases the runnable is wrapped in an ExecutorTask2
 * whose last argument is 1 for kind 0 and 0 otherwise.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements TaskScheduler {

    public final int kind;
    public final ExecutorHolder2 executor;
    public final Runnable runnable;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledTask(ExecutorHolder2 executorHolder2, Runnable runnable, long j, long j2, TimeUnit timeUnit, int i) {
        this.kind = i;
        this.executor = executorHolder2;
        this.runnable = runnable;
        this.initialDelay = j;
        this.delay = j2;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(TypedHolder typedHolder) {
        switch (this.kind) {
            case 0:
                // With a fixed delay, the gap is measured from the end of one run to the start of
                // the next, so slow runs push later ones back.
                return this.executor.scheduledExecutor.scheduleWithFixedDelay(new ExecutorTask2(this.executor, this.runnable, typedHolder, 1), this.initialDelay, this.delay, this.unit);
            default:
                // A fixed rate measures from start times: with initialDelay 0 and delay 10
                // seconds, runs start at 0, 10 and 20 seconds, whatever each run's length,
                // provided no run overruns the period.
                return this.executor.scheduledExecutor.scheduleAtFixedRate(new ExecutorTask2(this.executor, this.runnable, typedHolder, 0), this.initialDelay, this.delay, this.unit);
        }
    }
}
