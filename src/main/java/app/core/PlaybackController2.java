package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * The playback facade that PlaybackService wires in onCreate: the queue (mediaQueueManager), the
 * player controller, the event relay, the player adapters and the play-mode counters. Queue and
 * player tasks (PlayerActionTask, PlaylistTask ...) run against it.
 */
public final class PlaybackController2 {
    public PlaybackService service;
    /** The handler registry's callback, through which tasks reach the playback manager. */
    public HeadphoneAlert config;
    public PlaybackEventRelay eventRelay;
    public PlaybackController3 playerController;
    public Object primaryAdapter;
    public Object secondaryAdapter;
    /** Audio (primary) and video (secondary) play modes. */
    public CounterState counter;
    public MediaQueueManager mediaQueueManager;
    /** Where the current play was started from, for reports. */
    public String playSource;
    /** The current video plays as audio only (setForcePlayAsAudio). */
    public boolean forcePlayAsAudio;
    /** Periodic checks on the player; a new play resets the monitor, dropping the pending check. */
    public final SeekTask2 monitor = new SeekTask2(null, 1000L, () -> { }, android.os.Looper.getMainLooper());
    /** Told when skipping of silence is turned on or off. */
    public AudioSinkListener component;

    /** Plays the current video as audio only, or as video again. */
    public final void updateMode(boolean audioOnly) {
        this.forcePlayAsAudio = audioOnly;
    }

    public final MediaWrapper getCurrentMedia() {
        return this.mediaQueueManager.getCurrent();
    }

    public final boolean isReady() {
        return this.playerController.prepared;
    }

    public final void switchSource(String source) {
        this.playSource = source;
    }

    /** Reports a user action on the player with what is playing. */
    public final void trackAction(String action, VideoPlayInfo info) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "MediaPlay";
        event.setAction(action);
        event.setProperty(this.playSource, "position_source");
        if (info != null) {
            event.setProperty(info.mediaId, "media_id");
        }
        event.report();
    }

    public final void reportEvent(String action, VideoPlayInfo info) {
        trackAction(action, info);
    }

    /** Moves on to the next item of the queue. */
    public final void advance() {
        if (this.service != null && this.service.playbackDelegate != null) {
            this.service.playbackDelegate.next("not_player_click", false);
        }
    }

    /** Stops the player for the given reason, keeping it for the next play. */
    public final void stopWithReason(String reason) {
        this.playerController.session.stopPlayer(reason, false);
    }

    /** Stops and releases the player for the given reason. */
    public final void releaseWithReason(String reason) {
        this.playerController.session.stopPlayer(reason, true);
    }
}
