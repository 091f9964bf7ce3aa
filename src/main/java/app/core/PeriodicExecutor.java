/*
 * Runs a dispatch task on one scheduled thread at a fixed delay and tears everything down on
 * shutdown. The constructor converts the delay to nanoseconds and builds the executor and
 * schedules the task only when a time unit is given. Without a time unit there is no executor and
 * the period is 0. shutdown cancels the task, stops the executor and unsubscribes the subscription
 * list.
 */
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class PeriodicExecutor {
    public final SubscriptionList subscriptions;
    public final ScheduledExecutorService executor;
    public final long periodNanos;
    public final ConcurrentLinkedQueue pending;
    public final ThreadFactory threadFactory;
    public final ScheduledFuture scheduledTask;

    public PeriodicExecutor(ThreadFactory threadFactory, long delay, TimeUnit timeUnit) {
        this.threadFactory = threadFactory;
        // Example: a delay of 60 with TimeUnit.SECONDS gives 60,000,000,000 nanoseconds, which is
        // used both as the first delay and as the gap between runs.
        this.periodNanos = timeUnit != null ? timeUnit.toNanos(delay) : 0L;
        this.pending = new ConcurrentLinkedQueue();
        this.subscriptions = new SubscriptionList(1);
        ScheduledFuture scheduledFuture;
        ScheduledExecutorService executor;
        if (timeUnit != null) {
            executor = Executors.newScheduledThreadPool(1, new NamedThreadFactory5(this, threadFactory));

            // This RxJava helper turns on remove-on-cancel where the executor supports it, so
            // cancelled tasks leave the work queue.
            rx.internal.schedulers.NewThreadWorker.tryEnableCancelPolicy(executor);
            DispatchTask3 dispatchTask = new DispatchTask3(20, this);
            long nanos = this.periodNanos;
            scheduledFuture = executor.scheduleWithFixedDelay(dispatchTask, nanos, nanos, TimeUnit.NANOSECONDS);
        } else {
            executor = null;
            scheduledFuture = null;
        }
        this.executor = executor;
        this.scheduledTask = scheduledFuture;
    }

    public final void shutdown() {
        SubscriptionList subscriptionList = subscriptions;
        try {
            Future<?> future = scheduledTask;
            if (future != null) {
                // Passing true interrupts the task if it is running.
                future.cancel(true);
            }
            ExecutorService executorService = executor;
            if (executorService != null) {
                executorService.shutdownNow();
            }
            subscriptionList.unsubscribe();
        } catch (Throwable th) {
            subscriptionList.unsubscribe();
            throw th;
        }
    }
}
