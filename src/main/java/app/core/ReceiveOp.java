package app.core;

/**
 * A waiting receive of a channel: what an offer to it gives, the attempt to hand it a value, and
 * its removal when its waiter is cancelled.
 */
public interface ReceiveOp {
    Object getReceiveResult();

    BracketedText tryResume(Object value);

    void onCancelled();
}
