package app.core;

import java.util.ArrayList;
import java.util.List;

/** The play queue of a PlaybackManager, read from its controller's playlist. */
public final class PlaybackQueue {
    public final PlaybackManager manager;

    public PlaybackQueue(PlaybackManager manager) {
        this.manager = manager;
    }

    /** A copy of the queued media, in order. */
    public final List getMedias() {
        MediaListController playlist = (MediaListController) this.manager.controller.mediaQueueManager.playlist;
        ArrayList medias = new ArrayList();
        int count = playlist.mediaCount();
        for (int i = 0; i < count; i++) {
            medias.add(playlist.getMedia(i));
        }
        return medias;
    }
}
