/*
 * Queued receive request for a channel owner. When a value arrives, tryResume offers it to the
 * owner, and when the channel closes, resumeWithClose delivers a failure instead. Cancelling the
 * request removes it from the owner's queue.
 */
package app.core;

import kotlin.Result.Failure;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import app.core.e16;

public class ChannelReceiveElement extends CoroutineJobBase implements ReceiveOp {
    public final SuspendContinuation2 channel;
    public final int receiveMode;

    /**
     * Only a FlowOwner is accepted, which keeps the FlowOwner casts in the methods below valid;
     * receiveMode is always 1 here.
     */
    public ChannelReceiveElement(final FlowOwner owner) {
        this.channel = owner;
        this.receiveMode = 1;
    }

    @Override
    public final Object getReceiveResult() {
        return AppUtils2.OFFER_SUCCESS;
    }

    @Override
    public final BracketedText tryResume(Object o) {
        // In mode 1 the raw value is wrapped in ResultWrapper before it is offered.
        Object value = this.receiveMode == 1 ? new ResultWrapper(o) : o;
        kotlin.jvm.functions.Function1 undeliveredElementHandler = this.createOnUndelivered(o);
        Object result = ((FlowOwner) this.channel).offer(value, undeliveredElementHandler);
        // A null answer from offer means the value was not taken, so no resume token is returned.
        if (result == null) {
            return null;
        }
        return AppHelper2.resumeToken;
    }

    /**
     * Returns no undelivered-element handler; a subclass may override this to supply one.
     */
    public kotlin.jvm.functions.Function1 createOnUndelivered(final Object o) {
        return null;
    }

    @Override
    public final void onCancelled() {
        FlowOwner owner = (FlowOwner) channel;
        owner.removeFromQueue(owner.queue);
    }

    public final void resumeWithClose(final ClosedToken closeToken) {
        // Mode 1 delivers the close cause as it is, even when it is null; the other mode replaces
        // a missing cause with a ClosedReceiveChannelException.
        if (this.receiveMode == 1) {
            Throwable throwable = closeToken.closeCause;
            Failure failure = new Failure(throwable);
            ResultWrapper result = new ResultWrapper(failure);
            ((FlowOwner)channel).deliver(result);
        }
         else {
             Throwable closeCause = closeToken.closeCause;
             if (closeCause == null) {
                 closeCause = new ClosedReceiveChannelException("Channel was closed");
             }
             Failure closeResult = new Failure(closeCause);
             ((FlowOwner)channel).deliver(closeResult);
        }
    }

    @Override
    public final String toString() {
        return "ReceiveElement@" + HeadsetReporter.identityHex(this) + "[receiveMode=" + this.receiveMode + ']';
    }
}
