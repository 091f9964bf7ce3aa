package app.core;

import java.util.List;

/**
 * A queue edit posted to the main thread. Kind 3 removes every queued media whose path is in the
 * list; the callback runs only when the queue changed.
 */
public final class ReplaceQueueTask implements Runnable {
    public final int kind;
    public final PlaybackController2 controller;
    public final List list;
    public final Runnable2 callback;

    public ReplaceQueueTask(int kind, PlaybackController2 controller, List list, Runnable2 callback) {
        this.kind = kind;
        this.controller = controller;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                MediaListController playlist = (MediaListController) this.controller.mediaQueueManager.playlist;
                int count = playlist.mediaCount();
                for (Object location : this.list) {
                    if (location != null) {
                        playlist.removeByPath(location.toString());
                    }
                }
                if (playlist.mediaCount() != count) {
                    this.callback.run();
                }
                break;
            }
            default:
                break;
        }
    }
}
