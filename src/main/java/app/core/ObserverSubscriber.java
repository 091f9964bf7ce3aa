/*
 * Subscribe-time hook that runs the source observable's subscription on a freshly created worker
 * from the scheduler source.
 */
package app.core;

import rx.Observable;
import rx.Subscriber;

public final class ObserverSubscriber implements ObservableOnSubscribe {
    public final Observable observer;
    public final SchedulerSource scheduler;
    /**
     * Boolean flag passed unchanged into each SubscriptionTask.
     */
    public final boolean subscriber;

    public ObserverSubscriber(Observable observable2, SchedulerSource atomicHelper, boolean z) {
        this.scheduler = atomicHelper;
        this.observer = observable2;
        this.subscriber = z;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber2 = (Subscriber) obj;
        TimedScheduler timedScheduler = this.scheduler.createScheduler();
        SubscriptionTask subscriptionTask = new SubscriptionTask(subscriber2, this.subscriber, timedScheduler, this.observer);
        // Both the task and the worker are attached to the subscriber before scheduling, so
        // unsubscribing releases them even if the task has not started.
        subscriber2.add(subscriptionTask);
        subscriber2.add(timedScheduler);
        timedScheduler.schedule(subscriptionTask);
    }
}
