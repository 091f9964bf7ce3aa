/*
 * Defers loading a play queue into the playback service. The constructor captures the items, start
 * position, shuffle, keep-position, source name and autoplay flags. run passes them unchanged to
 * the service's playback delegate.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

import java.util.List;

public final class PlayQueueTask implements Runnable {
    public final PlaybackServiceBridge owner;
    public final List items;
    /**
     * Index into items where playback starts; it is not range-checked here.
     */
    public final int position;
    public final boolean shuffled;
    public final boolean keepPosition;
    public final String sourceName;
    public final boolean startPlaying;

    public PlayQueueTask(final PlaybackServiceBridge playbackServiceBridge, final List items, final int n, final boolean shuffled, final boolean keepPosition, final String sourceName, final boolean startPlaying) {
        this.owner = playbackServiceBridge;
        this.items = items;
        this.position = n;
        this.shuffled = shuffled;
        this.keepPosition = keepPosition;
        this.sourceName = sourceName;
        this.startPlaying = startPlaying;
    }

    @Override
    public final void run() {
        final PlaybackServiceBridge bridge = this.owner;
        final List items = this.items;
        final int position = this.position;
        final boolean shuffled = this.shuffled;
        final boolean keepPosition = this.keepPosition;
        final String sourceName = this.sourceName;
        final boolean startPlaying = this.startPlaying;
        final AbstractPlaybackService abstractPlaybackService = bridge.playbackService;
        // The service is read from the bridge when run executes, not at construction. If it is
        // null then, the load is silently dropped.
        if (abstractPlaybackService != null) {
            abstractPlaybackService.getPlaybackDelegate().load(items, position, shuffled, keepPosition, sourceName, startPlaying);
        }
    }
}
