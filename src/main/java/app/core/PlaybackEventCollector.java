package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player's event collector: it tracks the queued media periods and sends each event, with the
 * time and place that it happened (a HostOwner), to its listeners.
 */
public final class PlaybackEventCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public Timeline timeline = Timeline.EMPTY;
    public int windowIndex;

    /** The event time and place for the period (null for none) in the current window. */
    public final HostOwner ownerFor(PeriodId periodId) {
        return new HostOwner(this.timeline, this.windowIndex, periodId);
    }

    /** Hands the event to every listener; eventFlag names the kind of event. */
    public final void sendEvent(HostOwner owner, int eventFlag, ListenerEvent event) {
        for (Object listener : this.listeners) {
            event.invoke(listener);
        }
    }
}
