package app.core;

import androidx.media3.common.Player;

/**
 * Tells a player listener that the timeline of the new state changed, with the change reason.
 */
public final class IndexedCallbackEvent implements ListenerEvent, androidx.media3.common.util.ListenerSet.Event {
    public final MediaCallbacks state;
    public final int reason;

    public IndexedCallbackEvent(MediaCallbacks state, int reason) {
        this.state = state;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onTimelineChanged(this.state.timeline, this.reason);
    }
}
