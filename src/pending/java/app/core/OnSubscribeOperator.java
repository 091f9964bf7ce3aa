package app.core;

public final class OnSubscribeOperator implements SubscriberOperator
{
    public final int mode;

    public OnSubscribeOperator() {
        this.mode = 1;
    }

    @Override
    public final Object call(final Object o) {
        final Subscriber2 subscriber2 = (Subscriber2)o;
        final Subscriber2 forwarding = new ForwardingSubscriber(this, subscriber2);
        if (this.mode == 0) {
            subscriber2.onCompleted();
            forwarding.unsubscribe();
        }
        subscriber2.add(forwarding);
        return forwarding;
    }
}
