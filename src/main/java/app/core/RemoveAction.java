/*
 * Runs one edit on the controller's playlist each time get or getValue is called, reading the
 * current index at that moment. Any mode other than 1, 2 or 3 takes the append branch. A null or
 * empty list returns false without touching the queue.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/**
 * A queue edit with a list of media, run as a condition of PlaybackEventRelay: mode 0 and 4 append
 * the media, 3 inserts them after the current item, 1 moves them (or adds them) right after the
 * current item, 2 removes them. The result is true when the queue changed.
 */
public final class RemoveAction implements Task4 {
    public final PlaybackController2 controller;
    public final List mediaList;
    public final int mode;

    public RemoveAction(PlaybackController2 controller, List mediaList, int mode) {
        this.controller = controller;
        this.mediaList = mediaList;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        List list = this.mediaList;
        if (list == null || list.isEmpty()) {
            return Boolean.FALSE;
        }
        MediaQueueManager queue = this.controller.mediaQueueManager;
        MediaListController playlist = (MediaListController) queue.playlist;
        switch (this.mode) {
            // Compares the media count before and after, so a list whose paths are not queued
            // gives false; items with a null playable URI are skipped.
            case 2: {
                int count = playlist.mediaCount();
                for (Object item : list) {
                    String uri = ((MediaWrapper) item).getPlayableUriString();
                    if (uri != null) {
                        playlist.removeByPath(uri);
                    }
                }
                return playlist.mediaCount() != count;
            }
            case 1:
            case 3: {
                // In mode 1 a media with a null URI is not removed, but it is still inserted
                // below.
                if (this.mode == 1) {
                    for (Object item : list) {
                        String uri = ((MediaWrapper) item).getPlayableUriString();
                        if (uri != null) {
                            playlist.removeByPath(uri);
                        }
                    }
                }
                // The current index is read after the removals above, so it reflects the queue as
                // it is once they are done.
                int index = queue.getCurrentIndex() + 1;
                // Each item goes one slot after the previous one to keep the list's order. For
                // example, with 5 queued and current index 2, items go to 3, 4 and 5. With current
                // index 4, index 5 reaches the count and every item is appended.
                for (Object item : list) {
                    if (index >= playlist.mediaCount()) {
                        playlist.addMedia((MediaWrapper) item, true);
                    } else {
                        playlist.addMediaAt(index, (MediaWrapper) item);
                    }
                    index++;
                }
                // True even when nothing moved.
                return Boolean.TRUE;
            }
            default:
                for (Object item : list) {
                    playlist.addMedia((MediaWrapper) item, true);
                }
                return Boolean.TRUE;
        }
    }

    public final Object getValue() {
        return get();
    }
}
