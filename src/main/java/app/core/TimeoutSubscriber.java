/*
 * On subscribe, opens a TimedScheduler worker from scheduler and ties it to the subscriber, so
 * unsubscribing releases it. It then hands a CountingSubscriberAction to SchedulerUtils.schedule
 * with timeout, interval and timeUnit in that order.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import rx.Subscriber;

public final class TimeoutSubscriber implements ObservableSource {
    public final TimeUnit timeUnit;
    public final SchedulerSource scheduler;
    public final long timeout;
    public final long interval;

    public TimeoutSubscriber(long j, long j2, TimeUnit timeUnit, SchedulerSource schedulerSource) {
        this.timeout = j;
        this.interval = j2;
        this.timeUnit = timeUnit;
        this.scheduler = schedulerSource;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber2 = (Subscriber) obj;
        SchedulerSource atomicHelper = this.scheduler;
        TimedScheduler createScheduler = atomicHelper.createScheduler();
        subscriber2.add(createScheduler);
        CountingSubscriberAction countingSubscriberAction = new CountingSubscriberAction(subscriber2, createScheduler);
        long j = this.timeout;
        long j2 = this.interval;
        TimeUnit timeUnit = this.timeUnit;
        // getClass() throws NullPointerException here if createScheduler returned null, before
        // anything is scheduled.
        createScheduler.getClass();
        SchedulerUtils.schedule(createScheduler, countingSubscriberAction, j, j2, timeUnit);
    }
}
