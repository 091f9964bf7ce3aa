package app.core;

/**
 * Posted for a ProgressiveLoader. Mode 0 finishes prepare, mode 1 asks for more loading, and any
 * other value marks the length as known.
 */
public final class DelayedTask implements Runnable {
    public final ProgressiveLoader target;
    public final int mode;
    /** When the task was last scheduled; 0 once it ran or when it is not scheduled. */
    public volatile long scheduledAt;

    public DelayedTask(ProgressiveLoader target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.mode;
        ProgressiveLoader loader = this.target;
        switch (n) {
            case 0: {
                loader.maybeFinishPrepare();
                return;
            }
            case 1: {
                // A released loader must not call back into its callback.
                if (loader.released) {
                    return;
                }
                loader.callback.onContinueLoadingRequested(loader);
                return;
            }
        }
        loader.lengthKnown = true;
    }

    public final void execute() {
        run();
    }
}
