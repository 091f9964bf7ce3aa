package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Run when a queue rebuild has finished: tells the queue's owner that the queue and the current
 * index changed.
 */
public final class PlayerCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MediaQueueManager manager;

    public PlayerCallback(MediaQueueManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public Unit invoke() {
        ((QueueCallback) this.manager.cache).notifyQueueChanged();
        ((QueueCallback) this.manager.cache).notifyIndexChanged();
        return Unit.INSTANCE;
    }
}
