/*
 * RxJava operator that wraps each downstream Subscriber in a ForwardingSubscriber. It adds the
 * wrapper to the downstream, so unsubscribing the downstream also unsubscribes the wrapper, and
 * returns the wrapper for the upstream to use.
 */
package app.core;

import rx.Observable;
import rx.Subscriber;

public final class OnSubscribeOperator implements Observable.Operator
{
    public final int mode;

    public OnSubscribeOperator() {
        this.mode = 1;
    }

    @Override
    public final Object call(final Object o) {
        final Subscriber subscriber2 = (Subscriber)o;
        final Subscriber forwarding = new ForwardingSubscriber(this, subscriber2);
        if (this.mode == 0) {
            subscriber2.onCompleted();
            forwarding.unsubscribe();
        }
        subscriber2.add(forwarding);
        return forwarding;
    }
}
