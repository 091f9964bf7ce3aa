/*
 * A Runnable that sends one analytics event through the player's DefaultAnalyticsCollector. The
 * constructor that was called sets the mode: (owner, int, long) sends event 1018, and (owner,
 * long, int) sends event 1021. Both events carry sessionId, timestamp and the event time of the
 * media period that is playing.
 */
package app.core;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollectorAccess;

public final class PlaybackReportTask implements Runnable {
    public final int mode;
    public final PlaybackOwner owner;
    public final long timestamp;
    public final int sessionId;

    public PlaybackReportTask(PlaybackOwner playbackOwner, int i, long j) {
        // Only the order of the arguments chooses this mode, so swapping the int and the long
        // sends a different event.
        this.mode = 0;
        this.owner = playbackOwner;
        this.sessionId = i;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PlaybackOwner playbackOwner = this.owner;
        switch (i) {
            case 0:
                playbackOwner.getClass();
                int i2 = AndroidAudio.sdkInt;
                // The target must be a VideoSurfaceCallbacks and its player's analytics collector the default one,
                // otherwise this throws ClassCastException.
                DefaultAnalyticsCollector playbackReporter = (DefaultAnalyticsCollector) ((VideoSurfaceCallbacks) playbackOwner.target).owner.getAnalyticsCollector();
                // The same event time is used both to dispatch the event and inside its payload,
                // so the two always match.
                AnalyticsListener.EventTime hostOwnerResolveOwner = DefaultAnalyticsCollectorAccess.generatePlayingMediaPeriodEventTime(playbackReporter);
                // Mode 0 adds an extra 0 argument that the mode 1 event does not have.
                DefaultAnalyticsCollectorAccess.sendEvent(playbackReporter, hostOwnerResolveOwner, 1018, new PlaybackReportEvent(this.sessionId, 0, this.timestamp, hostOwnerResolveOwner));
                break;
            // Mode 1 lands here, as would any other mode value.
            default:
                playbackOwner.getClass();
                int i3 = AndroidAudio.sdkInt;
                DefaultAnalyticsCollector playbackReporter2 = (DefaultAnalyticsCollector) ((VideoSurfaceCallbacks) playbackOwner.target).owner.getAnalyticsCollector();
                AnalyticsListener.EventTime hostOwnerResolveOwner2 = DefaultAnalyticsCollectorAccess.generatePlayingMediaPeriodEventTime(playbackReporter2);
                DefaultAnalyticsCollectorAccess.sendEvent(playbackReporter2, hostOwnerResolveOwner2, 1021, new PlaybackReportEvent(this.sessionId, this.timestamp, hostOwnerResolveOwner2));
                break;
        }
    }

    public PlaybackReportTask(PlaybackOwner playbackOwner, long j, int i) {
        this.mode = 1;
        this.owner = playbackOwner;
        this.timestamp = j;
        this.sessionId = i;
    }
}
