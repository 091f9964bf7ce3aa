package app.core;

/** Runs after a queue edit: kind 2 tells the listeners of the changed play list when asked to. */
public final class ResultCallback9 {
    public final PlaybackManager manager;
    public final boolean notify;
    public final int kind;

    public ResultCallback9(PlaybackManager manager, boolean notify, int kind) {
        this.manager = manager;
        this.notify = notify;
        this.kind = kind;
    }

    public final void invoke() {
        if (this.kind == 2 && this.notify) {
            this.manager.notifyPlaylistChanged();
        }
    }
}
