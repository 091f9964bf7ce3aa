package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A binder command on one queued media, run on the main thread: kind 0 inserts it after the
 * current item, 1 removes it from the queue, 2 puts its new data in place of the queued copy.
 * Nothing runs while no service is bound.
 */
public final class MediaTask implements Runnable {
    public final PlaybackServiceBridge bridge;
    public final MediaWrapper media;
    public final int kind;

    public MediaTask(PlaybackServiceBridge bridge, MediaWrapper media, int kind) {
        this.bridge = bridge;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AbstractPlaybackService service = this.bridge.playbackService;
        if (service == null || this.media == null) {
            return;
        }
        PlaybackManager manager = service.getPlaybackDelegate();
        switch (this.kind) {
            case 0: {
                RemoveAction insert = new RemoveAction(manager.controller, Collections.singletonList(this.media), 3);
                if ((Boolean) insert.getValue()) {
                    manager.notifyPlaylistChanged();
                }
                return;
            }
            case 1:
                manager.removeIndexFromQueue(Collections.singletonList(this.media));
                return;
            default: {
                MediaListController playlist = (MediaListController) manager.controller.mediaQueueManager.playlist;
                MediaListController.replace(this.media, this.media, (ArrayList) playlist.items);
                if (playlist.connected) {
                    MediaListController.replace(this.media, this.media, (ArrayList) playlist.backing);
                }
                manager.notifyPlaylistChanged();
                return;
            }
        }
    }
}
