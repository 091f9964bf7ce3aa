/*
 * Applies a stored speed to the playback service behind a PlaybackServiceBridge, by one of three
 * routes picked by mode. Mode 0 goes through the playback delegate, mode 1 sets the speed on the
 * player only when the controller is ready, and any other mode sets it on the player with no ready
 * check. Each route does nothing when the bridge holds no service at the moment it runs.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class SpeedApplyRunnable implements Runnable {
    public final int mode;
    public final float speed;
    public final PlaybackServiceBridge serviceHolder;

    /**
     * The argument order differs from the field order: the float is the speed and the int is the
     * mode.
     */
    public SpeedApplyRunnable(PlaybackServiceBridge bridge, float f, int i) {
        this.mode = i;
        this.serviceHolder = bridge;
        this.speed = f;
    }

    @Override
    public final void run() {
        int i = this.mode;
        float f = this.speed;
        PlaybackServiceBridge bridge = this.serviceHolder;
        switch (i) {
            case 0:
                // The service is read when the runnable runs, not when it is built, so one
                // attached after posting is still used.
                AbstractPlaybackService abstractPlaybackService = bridge.playbackService;
                if (abstractPlaybackService != null) {
                    abstractPlaybackService.getPlaybackDelegate().setPlaybackSpeed(f);
                    break;
                }
                break;
            case 1:
                AbstractPlaybackService abstractPlaybackService2 = bridge.playbackService;
                if (abstractPlaybackService2 != null) {
                    PlaybackController3 controller = abstractPlaybackService2.getPlaybackDelegate().controller.playerController;
                    if (controller.ready) {
                        controller.session.playerHolder.getPlayer().setPlaybackSpeed(f);
                    }
                }
                break;
            default:
                AbstractPlaybackService abstractPlaybackService3 = bridge.playbackService;
                if (abstractPlaybackService3 != null) {
                    abstractPlaybackService3.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer().setPlaybackSpeed(f);
                }
                break;
        }
    }
}
