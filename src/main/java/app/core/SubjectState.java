/*
 * Keeps a subject's observers as an immutable SubscriptionState inside this AtomicReference and
 * swaps whole states by compare-and-set, so concurrent adds and removes never lose each other.
 * call wires a subscriber in, and add and remove do the swaps.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * The shared state of a subject: its observers, the latest value as a lite notification, and
 * whether it still takes values. onAdded runs for each observer added, onTerminated for one that
 * comes after the end.
 */
public final class SubjectState extends AtomicReference implements ObservableOnSubscribe {
    public volatile Object value;
    public boolean active = true;
    public rx.functions.Action1 onAdded;
    public rx.functions.Action1 onTerminated;

    public SubjectState() {
        // Starts with no observers and not terminated.
        super(SubscriptionState.EMPTY);
    }

    @Override
    public final void call(Object obj) {
        Subscriber child = (Subscriber) obj;
        final SourceObserver observer = new SourceObserver(child);
        // The removal is hooked up before add, so an unsubscribe at any later moment takes the
        // observer out.
        child.add(Subscriptions.create(new rx.functions.Action0() {
            @Override
            public void call() {
                remove(observer);
            }
        }));
        // If the child unsubscribed during add, its removal may have run before the observer was
        // stored, so remove runs again; removing an absent observer changes nothing.
        if (!child.isUnsubscribed() && add(observer) && child.isUnsubscribed()) {
            remove(observer);
        }
    }

    public final boolean add(SourceObserver observer) {
        while (true) {
            SubscriptionState current = (SubscriptionState) get();
            // A terminated state takes no new observers: the late observer goes to onTerminated,
            // and add reports false.
            if (current.terminated) {
                if (onTerminated != null) {
                    onTerminated.call(observer);
                }
                return false;
            }
            // A failed swap means another thread changed the state, so the loop rereads it and
            // retries.
            if (compareAndSet(current, current.add(observer))) {
                if (onAdded != null) {
                    onAdded.call(observer);
                }
                return true;
            }
        }
    }

    public final void remove(SourceObserver observer) {
        while (true) {
            SubscriptionState current = (SubscriptionState) get();
            if (current.terminated) {
                return;
            }
            SubscriptionState next = current.remove(observer);
            // The same state comes back when the observer is absent, so no swap is tried.
            if (next == current || compareAndSet(current, next)) {
                return;
            }
        }
    }
}
