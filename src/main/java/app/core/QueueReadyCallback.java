package app.core;

/** Once the queue is stored, posts the manager's current song to its loader. */
public final class QueueReadyCallback implements Runnable {
    public final PlaybackManager manager;

    public QueueReadyCallback(PlaybackManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        PlaybackManager.postCurrentSong(this.manager, true);
    }
}
