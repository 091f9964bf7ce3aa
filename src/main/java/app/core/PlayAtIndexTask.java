package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * Plays the queue item at index on the main thread; the two flags are passed on as playAt's
 * enqueue and trackCast. Nothing runs while no service is bound.
 */
public final class PlayAtIndexTask implements Runnable {
    public final PlaybackServiceBridge bridge;
    public final boolean enqueue;
    public final int index;
    public final boolean trackCast;

    public PlayAtIndexTask(PlaybackServiceBridge bridge, boolean enqueue, int index, boolean trackCast) {
        this.bridge = bridge;
        this.enqueue = enqueue;
        this.index = index;
        this.trackCast = trackCast;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service != null) {
            service.getPlaybackDelegate().playAt(this.index, "not_player_click", this.enqueue, this.trackCast, true);
        }
    }
}
