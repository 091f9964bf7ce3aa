/*
 * A coroutine job that owns a message channel. Send, receive, close and the closed check go
 * straight to the delegate channel. The job's lifecycle is tied to that channel: cancelling the
 * job cancels the channel, and finishing the job completes it.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class CoroutineJobWrapper extends CoroutineBase implements SendScope, MessageChannel {
    public final MessageChannel delegate;

    public CoroutineJobWrapper(ParentContext coroutineContext, AbstractMessageChannel channel) {
        super(coroutineContext, true);
        this.delegate = channel;
    }

    @Override
    public final Object receive(Continuation continuation) {
        return delegate.receive(continuation);
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        return delegate.send(obj, continuation);
    }

    @Override
    public final boolean close(Throwable th) {
        return delegate.close(th);
    }

    @Override
    public final boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The channel is cancelled first, so it sees the cancellation cause before the job's own
        // cancellation runs.
        delegate.cancel(cancellationException);
        cancelImpl(cancellationException);
    }

    @Override
    public final void onCancelledInternal(Throwable th, boolean z) {
        // If closing the channel with the cause fails because it is already closed, and z is
        // false, the exception goes to handleCoroutineException with this job's context so it is
        // not dropped.
        if (!delegate.close(th) && !z) {
            AppUtils6.handleCoroutineException(context, th);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is always Unit; any other type fails the cast.
        Unit receiver = (Unit) obj;
        CoroutineCompletion.complete(this.delegate);
    }

    @Override
    public final void cancel(CancellationException result) {
        Object originalResult = getState();
        // Nothing happens when the job has already failed or is already cancelling; otherwise a
        // null cause is replaced by a JobCancellationException built from cancelMessage().
        if ((originalResult instanceof FailedState)
                || ((originalResult instanceof FinishingState) && ((FinishingState) originalResult).isCancelling())) {
        } else {
            if (result == null) {
                result = new JobCancellationException(cancelMessage(), null, this);
            }
            cancelInternal(result);
        }
    }
}
