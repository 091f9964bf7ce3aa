package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * A binder command with a source and a flag, run on the main thread: kind 0 pauses, 1 resumes.
 * Nothing runs while no service is bound.
 */
public final class PathFlagTask implements Runnable {
    public final int kind;
    public final PlaybackServiceBridge bridge;
    public final String source;
    public final boolean flag;

    public PathFlagTask(int kind, PlaybackServiceBridge bridge, String source, boolean flag) {
        this.kind = kind;
        this.bridge = bridge;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service == null) {
            return;
        }
        PlaybackManager manager = service.getPlaybackDelegate();
        if (this.kind == 0) {
            manager.pause();
        } else {
            manager.playCurrent(true);
        }
    }
}
