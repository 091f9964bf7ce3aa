/*
 * Carries a seek to timeMs that runs later on whatever thread executes it, with type choosing the
 * target. Type 0 treats the target as a PlaybackServiceBridge and seeks its service's playback
 * delegate directly. Any other type treats it as a MainPlayer and posts a SeekTask onto that
 * player's playback thread.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int type;
    public final long timeMs;

    public DeferredRunnable(int type, long timeMs, Object target) {
        this.type = type;
        this.target = target;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        int kind = this.type;
        long time = this.timeMs;
        Object owner = this.target;
        switch (kind) {
            case 0:
                AbstractPlaybackService abstractPlaybackService = ((PlaybackServiceBridge) owner).playbackService;
                // A bridge with no service attached makes the seek a no-op.
                if (abstractPlaybackService != null) {
                    abstractPlaybackService.getPlaybackDelegate().seekTo(time);
                    return;
                }
                return;
            default:
                MainPlayer mainPlayer = (MainPlayer) owner;
                ConfigWrapper v = MainPlayer.config;
                if (mainPlayer != null) {
                    mainPlayer.runOnPlaybackThread(new SeekTask(mainPlayer, time));
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
        }
    }
}
