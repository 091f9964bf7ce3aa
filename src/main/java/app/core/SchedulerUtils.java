package app.core;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;

public final class SchedulerUtils {
    private SchedulerUtils() {
    }

    /**
     * Runs the action on the worker after initialDelay, then every period. Each run is planned
     * from the start time, so a late run does not move the later ones.
     */
    public static rx.Subscription schedule(final TimedScheduler worker, final Action0 action, long initialDelay,
            long period, TimeUnit unit) {
        final long periodNanos = unit.toNanos(period);
        final long startNanos = System.nanoTime() + unit.toNanos(initialDelay);
        return worker.schedule(new Action0() {
            long count;

            @Override
            public void call() {
                action.call();
                if (!worker.isUnsubscribed()) {
                    long next = startNanos + (++count) * periodNanos;
                    worker.schedule(this, Math.max(0L, next - System.nanoTime()), TimeUnit.NANOSECONDS);
                }
            }
        }, initialDelay, unit);
    }
}
