package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Tells an analytics listener of dropped video frames (count frames over elapsedMs), or, built
 * without the extra int, of the video frame processing offset (offsetUs over count frames).
 */
public final class PlaybackReportEvent implements ListenerSet.Event<AnalyticsListener> {
    public final boolean dropped;
    public final int count;
    public final long value;
    public final AnalyticsListener.EventTime eventTime;

    public PlaybackReportEvent(int droppedFrames, int unused, long elapsedMs, AnalyticsListener.EventTime eventTime) {
        this.dropped = true;
        this.count = droppedFrames;
        this.value = elapsedMs;
        this.eventTime = eventTime;
    }

    public PlaybackReportEvent(int frameCount, long totalProcessingOffsetUs, AnalyticsListener.EventTime eventTime) {
        this.dropped = false;
        this.count = frameCount;
        this.value = totalProcessingOffsetUs;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(AnalyticsListener listener) {
        if (this.dropped) {
            listener.onDroppedVideoFrames(this.eventTime, this.count, this.value);
        } else {
            listener.onVideoFrameProcessingOffset(this.eventTime, this.value, this.count);
        }
    }
}
