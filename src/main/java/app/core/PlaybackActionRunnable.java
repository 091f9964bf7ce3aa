/*
 * Defers a playback command for one queue position to the playback service reached through a
 * PlaybackServiceBridge. The type code picks the command: 0 plays at the position; 1 saves
 * progress and then plays the position; any other value builds an item action for the position and
 * a second runnable on the playback manager, and passes both to PlaybackEventRelay.runIfAllowed.
 * Each branch reads the bridge's service only when run() executes, and does nothing if the service
 * is null at that moment.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class PlaybackActionRunnable implements Runnable {
    public final int type;
    public final PlaybackServiceBridge bridge;
    public final int position;

    /**
     * The constructor takes the position before the type code, although the fields are assigned
     * type first; callers must pass (bridge, position, type).
     */
    public PlaybackActionRunnable(PlaybackServiceBridge playbackServiceBridge, int i, int i2) {
        this.type = i2;
        this.bridge = playbackServiceBridge;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.position;
        switch (this.type) {
            case 0:
                AbstractPlaybackService abstractPlaybackService = this.bridge.playbackService;
                if (abstractPlaybackService != null) {
                    // Case 0 uses playAt with three true flags. Case 1 uses playPosition with the
                    // same tag and flags plus a final false, and calls saveProgress before it.
                    abstractPlaybackService.getPlaybackDelegate().playAt(i, "not_player_click", true, true, true);
                }
                break;
            case 1:
                AbstractPlaybackService abstractPlaybackService2 = this.bridge.playbackService;
                if (abstractPlaybackService2 != null) {
                    PlaybackManager playbackDelegate = abstractPlaybackService2.getPlaybackDelegate();
                    playbackDelegate.saveProgress();
                    playbackDelegate.playPosition(i, "not_player_click", true, true, true, false);
                }
                break;
            default:
                AbstractPlaybackService abstractPlaybackService3 = this.bridge.playbackService;
                if (abstractPlaybackService3 != null) {
                    PlaybackManager playbackDelegate2 = abstractPlaybackService3.getPlaybackDelegate();
                    PlaybackController2 playbackController2 = playbackDelegate2.controller;
                    // The runnable gets code 6 and the item action gets code 3 with the
                    // controller; runIfAllowed receives null as its first argument.
                    PlaybackActionRunnable2 playbackActionRunnable2 = new PlaybackActionRunnable2(playbackDelegate2, 6);
                    ItemActionListener itemActionListener = new ItemActionListener(i, 3, playbackController2);
                    PlaybackEventRelay.runIfAllowed(null, itemActionListener, playbackActionRunnable2);
                }
                break;
        }
    }
}
