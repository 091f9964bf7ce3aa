package app.core;

import java.util.concurrent.atomic.AtomicLong;

import rx.Producer;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

/**
 * Stands between a source and the child of a take operator: it passes on the first items up to the
 * operator's limit, then completes the child and unsubscribes from the source.
 */
public final class ForwardingSubscriber extends Subscriber {
    public final OnSubscribeOperator operator;
    public final Subscriber child;
    public int count;
    public boolean completed;

    public ForwardingSubscriber(OnSubscribeOperator operator, Subscriber child) {
        this.operator = operator;
        this.child = child;
    }

    @Override
    public void onCompleted() {
        if (!completed) {
            completed = true;
            child.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (completed) {
            RxJavaHooks.onError(e);
            return;
        }
        completed = true;
        try {
            child.onError(e);
        } finally {
            unsubscribe();
        }
    }

    @Override
    public void onNext(Object t) {
        int limit = operator.mode;
        if (isUnsubscribed() || count++ >= limit) {
            return;
        }
        boolean stop = count == limit;
        child.onNext(t);
        if (stop && !completed) {
            completed = true;
            try {
                child.onCompleted();
            } finally {
                unsubscribe();
            }
        }
    }

    /** The child's requests reach the source, but never for more than the limit in all. */
    @Override
    public void setProducer(final Producer producer) {
        child.setProducer(new Producer() {
            final AtomicLong requested = new AtomicLong();

            @Override
            public void request(long n) {
                if (n <= 0 || completed) {
                    return;
                }
                while (true) {
                    long current = requested.get();
                    long toRequest = Math.min(n, operator.mode - current);
                    if (toRequest == 0) {
                        return;
                    }
                    if (requested.compareAndSet(current, current + toRequest)) {
                        producer.request(toRequest);
                        return;
                    }
                }
            }
        });
    }
}
