/*
 * Applies one edit to the playback queue of the service reached through a PlaybackServiceBridge,
 * chosen by the action code given at construction. Each branch first takes its media list out of
 * PageCache, using its own key string and the stored paths. It then passes the list to the
 * service's PlaybackManager. When the bridge has no playbackService, run does nothing and takes
 * nothing from the cache.
 */
package app.core;

import java.util.List;

public final class MediaQueueTask implements Runnable {
    public final int action;
    public final List paths;
    public final PlaybackServiceBridge controller;

    public MediaQueueTask(PlaybackServiceBridge bridge, List paths, int action) {
        this.action = action;
        this.controller = bridge;
        this.paths = paths;
    }

    @Override
    public final void run() {
        int action = this.action;
        List paths = this.paths;
        PlaybackServiceBridge controller = this.controller;
        switch (action) {
            case 0:
                if (controller.playbackService != null) {
                    // Action 0: if the manager has not started, the list becomes its media list
                    // from index 0, carrying the player controller's seekPending flag. Otherwise a
                    // RemoveAction with code 0 goes through PlaybackEventRelay.runIfAllowed with a
                    // PlaybackActionRunnable2 (code 5) as callback.
                    List mediaList = PageCache.takeCachedItems("appendMediaList", paths);
                    PlaybackManager manager = controller.playbackService.getPlaybackDelegate();
                    if (!manager.isStarted()) {
                        manager.setMediaList(mediaList, 0, true, manager.controller.playerController.seekPending, false);
                    } else {
                        PlaybackController2 queueController = manager.controller;
                        PlaybackActionRunnable2 callback = new PlaybackActionRunnable2(manager, 5);
                        // getClass() works only as a null check here, throwing
                        // NullPointerException if the controller is null.
                        queueController.getClass();
                        RemoveAction removeAction = new RemoveAction(queueController, mediaList, 0);
                        queueController.eventRelay.getClass();
                        PlaybackEventRelay.runIfAllowed(null, removeAction, callback);
                    }
                }
                return;
            case 1:
                if (controller.playbackService != null) {
                    // Actions 1 and 3 evaluate a RemoveAction directly, with codes 3 and 1, and
                    // notify that the playlist changed only when it returns true. The cast result
                    // is unboxed, so a null would throw.
                    List mediaList = PageCache.takeCachedItems("insertMediaList", paths);
                    PlaybackManager manager = controller.playbackService.getPlaybackDelegate();
                    PlaybackController2 queueController = manager.controller;
                    queueController.getClass();
                    RemoveAction removeAction = new RemoveAction(queueController, mediaList, 3);
                    queueController.eventRelay.getClass();
                    if ((Boolean) removeAction.getValue()) {
                        manager.notifyPlaylistChanged();
                    }
                }
                return;
            case 2:
                if (controller.playbackService != null) {
                    // Action 2 passes the list to removeIndexFromQueue and sends no notification
                    // from here.
                    List mediaList = PageCache.takeCachedItems("removeMediaList", paths);
                    controller.playbackService.getPlaybackDelegate().removeIndexFromQueue(mediaList);
                }
                return;
            default:
                if (controller.playbackService != null) {
                    List mediaList = PageCache.takeCachedItems("addMediaListOrMoveToNext", paths);
                    PlaybackManager manager = controller.playbackService.getPlaybackDelegate();
                    PlaybackController2 queueController = manager.controller;
                    queueController.getClass();
                    RemoveAction removeAction = new RemoveAction(queueController, mediaList, 1);
                    queueController.eventRelay.getClass();
                    if ((Boolean) removeAction.getValue()) {
                        manager.notifyPlaylistChanged();
                    }
                }
        }
    }
}
