package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * An event queued by a ListenerSet for the listeners it had when the event was queued.
 */
public final class QueuedEvent implements Runnable {
    public final CopyOnWriteArraySet entries;
    public final int eventFlag;
    public final ListenerEvent event;

    public QueuedEvent(CopyOnWriteArraySet entries, int eventFlag, ListenerEvent event) {
        this.entries = entries;
        this.eventFlag = eventFlag;
        this.event = event;
    }

    @Override
    public final void run() {
        for (Object entry : this.entries) {
            ((ListenerEntry) entry).invoke(this.eventFlag, this.event);
        }
    }
}
