package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * A binder command with one flag, run on the main thread: kind 0 plays the next item (the flag
 * tells a user's click), kind 1 turns shuffle on or off for audio. Nothing runs while no service
 * is bound.
 */
public final class FlagTask implements Runnable {
    public final PlaybackServiceBridge bridge;
    public final boolean flag;
    public final int kind;

    public FlagTask(PlaybackServiceBridge bridge, boolean flag, int kind) {
        this.bridge = bridge;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service == null) {
            return;
        }
        PlaybackManager manager = service.getPlaybackDelegate();
        switch (this.kind) {
            case 0:
                manager.next(this.flag ? "player_click" : "not_player_click", false);
                return;
            default: {
                // Play mode 0 is shuffle; turning it off falls back to repeat all (1).
                int mode = manager.controller.counter.primary;
                if (this.flag) {
                    mode = 0;
                } else if (mode == 0) {
                    mode = 1;
                }
                PlaybackEventRelay.runIfEnabled(new VideoPlayModeTask(manager.controller, false, mode, false), null);
                return;
            }
        }
    }
}
