package app.core;

import rx.Subscriber;

/**
 * The two subscribers of a take-until: made with the downstream subscriber, it passes the source's
 * signals on and unsubscribes downstream at the end; made with that main subscriber, it watches
 * the other stream and completes the main one at its first signal.
 */
public final class ChannelSubscriber extends Subscriber {
    public final Subscriber downstream;
    public final Subscriber main;

    public ChannelSubscriber(Subscriber downstream, Subscriber shared) {
        super(shared, false);
        this.downstream = downstream;
        this.main = null;
    }

    public ChannelSubscriber(Subscriber main) {
        this.downstream = null;
        this.main = main;
    }

    @Override
    public final void onStart() {
        if (main != null) {
            request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (main != null) {
            onCompleted();
            return;
        }
        downstream.onNext(value);
    }

    @Override
    public final void onError(Throwable error) {
        if (main != null) {
            main.onError(error);
            return;
        }
        try {
            downstream.onError(error);
        } finally {
            downstream.unsubscribe();
        }
    }

    @Override
    public final void onCompleted() {
        if (main != null) {
            main.onCompleted();
            return;
        }
        try {
            downstream.onCompleted();
        } finally {
            downstream.unsubscribe();
        }
    }
}
