package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * A task that kind picks: 19 runs on the playback reporter's executor after a play error and marks
 * the media that failed with play error status 1 (a later successful start resets it to 0).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19:
                MediaWrapper mediaWrapper = (MediaWrapper) this.argument;
                if (mediaWrapper.playErrorStatus != 1) {
                    mediaWrapper.setPlayErrorStatus(1);
                }
                break;
            default:
                break;
        }
    }
}
