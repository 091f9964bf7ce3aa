package app.core;

/**
 * Stores a play queue as the saved queue of the given media type (1 audio), replacing what was
 * saved before unless append is set.
 */
public final class QueueTask implements Runnable {
    public final PlaybackQueue queue;
    public final boolean append;
    public final int type;
    public final boolean report;

    public QueueTask(PlaybackQueue queue, boolean append, int type, boolean report) {
        this.queue = queue;
        this.append = append;
        this.type = type;
        this.report = report;
    }

    @Override
    public final void run() {
        PlaylistManager.addToPlaylist("INVALID_play_queue", this.type, this.queue.getMedias(), !this.append);
    }
}
