/*
 * Moves an item in the playback queue when run. If the bridge holds a playback service, it asserts
 * the main thread, calls moveItem on the media queue manager with groupIndex and itemIndex, and
 * then invokes a ResultCallback9 built with the manager and notifyFlag. With a null service the
 * run does nothing.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class PlaybackStateRunnable implements Runnable {

    public final PlaybackServiceBridge serviceHolder;
    public final int groupIndex;
    public final int itemIndex;
    public final boolean notifyFlag;

    public PlaybackStateRunnable(PlaybackServiceBridge holder,
            int groupIndex, int itemIndex, boolean notifyFlag) {
        this.serviceHolder = holder;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.notifyFlag = notifyFlag;
    }

    @Override
    public final void run() {
        AbstractPlaybackService playbackService = serviceHolder.playbackService;
        if (playbackService != null) {
            PlaybackManager manager = playbackService.getPlaybackDelegate();
            // getClass() throws NullPointerException on a null delegate before any work is done.
            manager.getClass();
            SystemUtils.ensureMainThread();
            PlaybackController2 playbackController = manager.controller;
            ResultCallback9 callback = new ResultCallback9(manager, notifyFlag, 2);
            playbackController.mediaQueueManager.moveItem(groupIndex, itemIndex);
            callback.invoke();
        }
    }
}
