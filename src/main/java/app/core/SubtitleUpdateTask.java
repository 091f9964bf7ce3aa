package app.core;

import java.util.List;

/**
 * Posted to the main thread once the subtitle menu has been built, with the local tracks and the
 * matched tracks it listed (matched may be null while a lookup is still running). Kind 25 is the
 * only kind posted.
 */
public final class SubtitleUpdateTask implements Runnable {
    public final int kind;
    public final List localSubs;
    public final List matched;

    public SubtitleUpdateTask(int kind, List localSubs, List matched) {
        this.kind = kind;
        this.localSubs = localSubs;
        this.matched = matched;
    }

    @Override
    public final void run() {
    }
}
