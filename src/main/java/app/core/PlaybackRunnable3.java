/*
 * Runnable that applies one of two playback-service actions, chosen by mode, with the enabled flag
 * as its argument. It does nothing while the bridge has no playback service.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class PlaybackRunnable3 implements Runnable {
    public final int mode;
    public final PlaybackServiceBridge owner;
    public final boolean enabled;

    public PlaybackRunnable3(PlaybackServiceBridge playbackServiceBridge, boolean z, int i) {
        this.mode = i;
        this.owner = playbackServiceBridge;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.enabled;
        PlaybackServiceBridge playbackServiceBridge = this.owner;
        switch (i) {
            // Mode 0 stops playback through the service's playback delegate, passing enabled as
            // the first stop flag and false as the second.
            case 0:
                AbstractPlaybackService abstractPlaybackService = playbackServiceBridge.playbackService;
                if (abstractPlaybackService != null) {
                    abstractPlaybackService.getPlaybackDelegate().stop(z, false);
                    return;
                }
                return;
            // Any other mode sets forcePlayAsAudio to enabled and switches the delegate out of
            // video mode, then signals the state change and refreshes the notification, in that
            // order.
            default:
                AbstractPlaybackService abstractPlaybackService2 = playbackServiceBridge.playbackService;
                if (abstractPlaybackService2 != null) {
                    PlaybackManager playbackDelegate = abstractPlaybackService2.getPlaybackDelegate();
                    playbackDelegate.controller.forcePlayAsAudio = z;
                    playbackDelegate.setVideoMode(false);
                    SystemUtils.notifyStateChanged();
                    playbackDelegate.serviceNotifier.updateNotification(true);
                    return;
                }
                return;
        }
    }
}
