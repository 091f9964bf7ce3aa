package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A queue edit run as a condition of PlaybackEventRelay. Kind 7 replaces the whole queue with list
 * (null entries are skipped) and tells the queue's listeners; the result is always true.
 */
public final class ControllerListTask implements Task4 {
    public final int kind;
    public final PlaybackController2 controller;
    public final List list;

    public ControllerListTask(int kind, PlaybackController2 controller, List list) {
        this.kind = kind;
        this.controller = controller;
        this.list = list;
    }

    @Override
    public final Object get() {
        MediaQueueManager queue = this.controller.mediaQueueManager;
        MediaListController playlist = (MediaListController) queue.playlist;
        synchronized (playlist) {
            ArrayList items = (ArrayList) playlist.items;
            items.clear();
            for (Object media : this.list) {
                if (media != null && !items.contains(media)) {
                    items.add(media);
                }
            }
            // While the queue is shuffled, backing mirrors the list order.
            if (playlist.connected) {
                ArrayList backing = (ArrayList) playlist.backing;
                backing.clear();
                backing.addAll(items);
            }
        }
        // -1 marks that no item is current until play picks an index.
        ((PlayQueueShuffler) queue.holder).currentIndex = -1;
        playlist.notifyChange(4, 0, 0);
        return Boolean.TRUE;
    }
}
