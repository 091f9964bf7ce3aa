/*
 * A Runnable that forwards one playback command, chosen by commandKind, to whatever service the
 * bridge holds at the moment it runs.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

/**
 * Kind 0 makes mediaId the play source. Any other kind hands the removal of the queue items at
 * location mediaId to the event relay.
 */
public final class PlaybackCommandTask implements Runnable {
    public final int commandKind;
    public final PlaybackServiceBridge serviceHolder;
    public final String mediaId;

    public PlaybackCommandTask(PlaybackServiceBridge serviceHolder, String mediaId, int commandKind) {
        this.commandKind = commandKind;
        this.serviceHolder = serviceHolder;
        this.mediaId = mediaId;
    }

    @Override
    public final void run() {
        switch (commandKind) {
            case 0: {
                AbstractPlaybackService service = serviceHolder.playbackService;
                // If the service is gone when this runs, the command is dropped.
                if (service != null) {
                    service.getPlaybackDelegate().switchSource(mediaId);
                }
                break;
            }
            default: {
                AbstractPlaybackService service2 = serviceHolder.playbackService;
                if (service2 != null) {
                    PlaybackManager playbackManager = service2.getPlaybackDelegate();
                    PlaybackController2 controller = playbackManager.controller;
                    // The removal is wrapped in a MultiActionHandler over the controller, built
                    // with code 8. It is paired with a PlaybackActionRunnable2 on the manager,
                    // built with code 4, and runIfEnabled receives both.
                    PlaybackActionRunnable2 action = new PlaybackActionRunnable2(playbackManager, 4);
                    MultiActionHandler handler = new MultiActionHandler(8, controller, mediaId);
                    PlaybackEventRelay.runIfEnabled(handler, action);
                }
                break;
            }
        }
    }
}
