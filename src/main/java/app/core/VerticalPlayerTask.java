package app.core;

import com.tordevio.larkvideo.activity.VerticalPlayerActivity;

/**
 * Work posted to the vertical player; kind 1 leaves it, with the shared-element transition when
 * it was opened with one.
 */
public final class VerticalPlayerTask implements Runnable {
    public final VerticalPlayerActivity activity;
    public final int kind;

    public VerticalPlayerTask(VerticalPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            activity.finishAfterTransition();
        }
    }
}
