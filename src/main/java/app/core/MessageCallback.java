package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Handles a ListenerSet's message 1: each listener that got events is told that the round ended.
 * A new round queued meanwhile stops the loop; its own message tells the rest.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final ListenerSet listenerSet;

    public MessageCallback(int kind, ListenerSet listenerSet) {
        this.kind = kind;
        this.listenerSet = listenerSet;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet set = this.listenerSet;
        for (Object entry : (CopyOnWriteArraySet) set.container) {
            ((ListenerEntry) entry).iterationFinished((IterationCallback) set.lock);
            if (((HandlerMessageFactory) set.handler).handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
