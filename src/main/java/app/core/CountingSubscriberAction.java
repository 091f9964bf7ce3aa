package app.core;

import rx.Observer;
import rx.Subscriber;

public final class CountingSubscriberAction implements Action2 {
    public long count;
    public final Subscriber subscriber;
    public final TimedScheduler subscription;

    public CountingSubscriberAction(Subscriber subscriber, TimedScheduler timedScheduler) {
        this.subscriber = subscriber;
        this.subscription = timedScheduler;
    }

    @Override
    public final void call() {
        Observer obj = this.subscriber;
        try {
            obj.onNext(this.count++);
        } catch (Throwable th) {
            try {
                this.subscription.dispose();
            } finally {
                rx.exceptions.Exceptions.throwOrReport(th, obj);
            }
        }
    }
}
