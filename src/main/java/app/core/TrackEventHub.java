package app.core;

import java.util.ArrayList;

/**
 * The track-event callbacks registered with the analytics SDK; PlaybackEventRelay hands each
 * tracked event to all of them in order.
 */
public final class TrackEventHub {
    public final ArrayList callbacks = new ArrayList();
}
