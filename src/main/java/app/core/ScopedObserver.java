/*
 * Subscription logic for RxJava 1 chosen by kind and reached through call, which casts its
 * argument to a Subscriber. Kinds 0 and 1 wrap the subscriber in a FunctionSubscriber built from
 * source and subscribe that wrapper to target as an Observable. Any other kind lifts: it applies
 * source as an operator, optionally swapped by LiftHooks.onLift, to get a downstream subscriber,
 * starts it, and hands it to target as an OnSubscribe. Errors that are not fatal reach downstream
 * if it exists, otherwise the original subscriber.
 */
package app.core;

import rx.Subscriber;

public final class ScopedObserver implements rx.Observable.OnSubscribe {
    public final int kind;
    public final Object target;
    public final Transformer4 source;

    public ScopedObserver(Object target, Transformer4 source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public final void subscribe(Subscriber subscriber) {
        switch (kind) {
            case 0: {
                FunctionSubscriber wrapper = new FunctionSubscriber(subscriber, source, 0);
                // Adding the wrapper to the subscriber means unsubscribing the subscriber also
                // unsubscribes the wrapper.
                subscriber.add(wrapper);
                ((rx.Observable) target).unsafeSubscribe(wrapper);
                return;
            }

            case 1: {
                FunctionSubscriber wrapper = new FunctionSubscriber(subscriber, source, 1);
                subscriber.add(wrapper);
                ((rx.Observable) target).unsafeSubscribe(wrapper);
                return;
            }

            default: {
                try {
                    Transformer4 upstream = (LiftOperator) source;

                    // An installed lift hook may replace the operator before it is applied.
                    Transformer4 hooked = upstream;
                    Transformer4 hook = LiftHooks.onLift;
                    if (hook != null) {
                        hooked = (LiftOperator) hook.transform(upstream);
                    }

                    // The operator maps the caller's subscriber to the subscriber that target will
                    // feed.
                    Subscriber downstream = (Subscriber) hooked.transform(subscriber);

                    try {
                        // onStart runs before target can emit anything to downstream.
                        downstream.onStart();
                        ((rx.Observable.OnSubscribe) target).call(downstream);
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown by throwIfFatal, and only the rest reach
                        // onError.
                        rx.exceptions.Exceptions.throwIfFatal(ex);
                        downstream.onError(ex);
                    }
                } catch (Throwable ex) {
                    rx.exceptions.Exceptions.throwIfFatal(ex);

                    // Reached when the hook or operator fails, before any downstream subscriber
                    // exists, so the error goes to the caller's subscriber.
                    subscriber.onError(ex);
                }
                return;
            }
        }
    }

    @Override
    public final void call(Object value) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                // Every kind takes the same path, so value must always be a Subscriber.
                this.subscribe((Subscriber) value);
                return;
        }
    }
}
