package app.core;

/** A play request made while the play list was still loading; it is run again once the load ends. */
public final class DeferredPlayAction implements Runnable {
    public final PlaybackManager manager;
    public final boolean start;

    public DeferredPlayAction(PlaybackManager manager, boolean start) {
        this.manager = manager;
        this.start = start;
    }

    @Override
    public final void run() {
        // With the load finished there is either current media to play, or nothing left to wait for.
        if (this.manager.getCurrentMedia() != null) {
            this.manager.preloadNext(this.start);
        }
    }
}
