package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class PlaybackRunnable2 implements Runnable {
    public final boolean shuffle;
    public final boolean repeat;
    public final PlaybackServiceBridge playbackManager;

    public PlaybackRunnable2(PlaybackServiceBridge playbackServiceBridge, boolean z, boolean z2) {
        this.playbackManager = playbackServiceBridge;
        this.shuffle = z;
        this.repeat = z2;
    }

    @Override
    public final void run() {
        AbstractPlaybackService abstractPlaybackService = this.playbackManager.playbackService;
        if (abstractPlaybackService != null) {
            abstractPlaybackService.getPlaybackDelegate().applyPlayMode(this.shuffle, this.repeat);
        }
    }
}
