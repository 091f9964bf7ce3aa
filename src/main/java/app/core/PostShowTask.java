package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * Sets and stores a play mode (0 shuffle, 1 repeat all, 2 single) on the main thread through
 * VideoPlayModeTask: the audio mode when the flag is set, the video mode otherwise, as getPlayMode
 * reads them back. source names the caller. Nothing runs while no service is bound.
 */
public final class PostShowTask implements Runnable {
    public final int mode;
    public final PlaybackServiceBridge bridge;
    public final String source;
    public final boolean audio;

    public PostShowTask(int mode, PlaybackServiceBridge bridge, String source, boolean audio) {
        this.mode = mode;
        this.bridge = bridge;
        this.source = source;
        this.audio = audio;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service == null) {
            return;
        }
        PlaybackEventRelay.runIfEnabled(new VideoPlayModeTask(service.getPlaybackDelegate().controller, !this.audio, this.mode, false), null);
    }
}
