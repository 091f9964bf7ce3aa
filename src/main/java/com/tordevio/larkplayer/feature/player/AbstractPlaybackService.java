/*
 * Base for the playback services: a subclass supplies the PlaybackManager and says whether it runs
 * in multi-process mode, and the shared methods reach through that manager to the play queue, to
 * the facade held by PlaybackHandlerManager and to the start-command path.
 */
package com.tordevio.larkplayer.feature.player;

import android.content.Intent;

import com.tordevio.larkplayer.base.componnent.DyService;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

import app.core.PlayQueueShuffler;
import app.core.PlaybackEventRelay;
import app.core.PlaybackManager;
import app.core.CollectionFunctions;
import app.core.Intrinsics;

public abstract class AbstractPlaybackService extends DyService {
    public abstract PlaybackManager getPlaybackDelegate();

    // Returns at most seven items of the queue, centred on the current position.
    public final List getNearbyMedia() {
        PlayQueueShuffler shuffler = (PlayQueueShuffler) getPlaybackDelegate().controller.mediaQueueManager.holder;
        ArrayList list = new ArrayList<>();
        PlaybackEventRelay source = shuffler.slidingQueueHelper;
        ArrayList mediaList = source.getPendingItems();
        // Lists of one or two items are returned as they stand (the pending list itself), not as a
        // window.
        if (mediaList.size() <= 2) {
            list = mediaList;
        } else {
            int size = mediaList.size();
            if (size > 7) {
                size = 7;
            }
            // Window start: with 10 items and currentIndex 4, size is 7 and the loop visits
            // indices 1 to 7; near the ends, indices go negative or past the end before
            // normalizeIndex adjusts them.
            int index = shuffler.currentIndex - size / 2;
            int end = size + index;
            for (; index < end; index++) {
                ArrayList items = source.getPendingItems();
                Intrinsics.checkNotNull(items);
                MediaWrapper wrapper = (MediaWrapper) CollectionFunctions.getOrNull(PlayQueueShuffler.normalizeIndex(index, items), items);
                // A null from getOrNull is skipped, so the result can hold fewer than size items.
                if (wrapper != null) {
                    list.add(wrapper);
                }
            }
        }
        return list;
    }

    public abstract boolean isMultiProcess();

    /** The playback facade that the service's handlers were wired with. */
    public app.core.PlaybackController2 getController() {
        // The facade is assigned while PlaybackService.onCreate wires its handlers, so this is
        // only meaningful after that.
        return app.core.PlaybackHandlerManager.getInstance(getPlaybackDelegate()).facade;
    }

    /**
     * The delegate's result code is dropped here, unlike PlaybackService.onStartCommand, which
     * checks it.
     */
    public final void dispatchIntent(Intent intent) {
        getPlaybackDelegate().onStartCommand(intent);
    }
}
