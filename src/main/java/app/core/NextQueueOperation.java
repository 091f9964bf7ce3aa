package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Moves the queue to the item after the current one, wrapping to the first at the end, as a
 * condition of PlaybackEventRelay: true when there was an item to move to. A song that ends by
 * itself under repeat one (play mode 2) stays current, to play again.
 */
public final class NextQueueOperation implements Task4 {
    public final PlaybackController2 controller;
    public final boolean fromUser;
    public final int mode;

    public NextQueueOperation(PlaybackController2 controller, boolean fromUser, int mode) {
        this.controller = controller;
        this.fromUser = fromUser;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        MediaQueueManager queue = this.controller.mediaQueueManager;
        if (queue.getSize() == 0) {
            return Boolean.FALSE;
        }
        MediaWrapper current = this.controller.getCurrentMedia();
        CounterState modes = this.controller.counter;
        if (!this.fromUser && (current != null && current.isVideo() && !current.hasFlag(4) ? modes.secondary : modes.primary) == 2) {
            return Boolean.TRUE;
        }
        PlayQueueShuffler shuffler = (PlayQueueShuffler) queue.holder;
        shuffler.setCurrentIndex(PlayQueueShuffler.normalizeIndex(shuffler.currentIndex + 1, shuffler.slidingQueueHelper.getPendingItems()));
        return Boolean.TRUE;
    }
}
