package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Tells an analytics listener that the audio position started advancing, with the system time at
 * which playout started.
 */
public final class PositionEvent implements ListenerSet.Event<AnalyticsListener> {
    public final long playoutStartSystemTimeMs;
    public final AnalyticsListener.EventTime eventTime;

    public PositionEvent(long playoutStartSystemTimeMs, AnalyticsListener.EventTime eventTime) {
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(AnalyticsListener listener) {
        listener.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);
    }
}
