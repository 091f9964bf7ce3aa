/*
 * Adapts a kotlinx coroutines Channel to the MessageChannel interface: send and receive pass the
 * caller's Continuation straight to the channel's suspending calls and return what they return,
 * while close, cancel and isClosedForSend forward unchanged.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * A channel with a buffer of the given capacity (Channel.RENDEZVOUS, UNLIMITED ...): each call goes
 * to a kotlinx Channel.
 */
public class AbstractMessageChannel implements MessageChannel {
    public final Channel channel;

    public AbstractMessageChannel(int capacity) {
        // With BufferOverflow.SUSPEND a full buffer makes send suspend instead of dropping values;
        // the null sets no undelivered-element handler.
        this.channel = ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    @Override
    public final Object receive(Continuation continuation) {
        return channel.receive(continuation);
    }

    @Override
    public final Object send(Object value, Continuation continuation) {
        return channel.send(value, continuation);
    }

    @Override
    public final boolean close(Throwable cause) {
        return channel.close(cause);
    }

    @Override
    public final boolean isClosedForSend() {
        return channel.isClosedForSend();
    }

    @Override
    public final void cancel(CancellationException cause) {
        channel.cancel(cause);
    }
}
