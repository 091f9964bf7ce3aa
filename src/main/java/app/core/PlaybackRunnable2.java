/*
 * Runnable form of a stop request: when run, it tells the bridge's playback service to stop
 * playback, passing the clear and fromRemote flags.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class PlaybackRunnable2 implements Runnable {
    public final boolean clear;
    public final boolean fromRemote;
    public final PlaybackServiceBridge playbackManager;

    public PlaybackRunnable2(PlaybackServiceBridge playbackServiceBridge, boolean z, boolean z2) {
        this.playbackManager = playbackServiceBridge;
        this.clear = z;
        this.fromRemote = z2;
    }

    @Override
    public final void run() {
        // The service is read at run time, not at construction, so a service attached or dropped
        // in between is honored. With none attached, the stop is skipped.
        AbstractPlaybackService abstractPlaybackService = this.playbackManager.playbackService;
        if (abstractPlaybackService != null) {
            abstractPlaybackService.getPlaybackDelegate().stopPlayback(this.clear, this.fromRemote);
        }
    }
}
