package app.core;

import android.os.SystemClock;

/**
 * One piece of work for the measurement service, run on the tracker's worker thread. It notes when
 * it was made. Once the tracker has had a fatal error the work is skipped and only onError runs; a
 * failure of the work is recorded on the tracker, and onError runs after it.
 */
public abstract class AppTask implements Runnable {
    public final AppTracker tracker;
    public final long timestamp;
    public final long elapsedRealtime;
    public final boolean reportErrors;

    public AppTask(AppTracker tracker, boolean reportErrors) {
        this.tracker = tracker;
        this.timestamp = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public abstract void initialize() throws Exception;

    /** Runs when the work was skipped or failed. */
    public void onError() {
    }

    @Override
    public final void run() {
        if (this.tracker.hasFatalError) {
            onError();
            return;
        }
        try {
            initialize();
        } catch (Exception e) {
            this.tracker.recordException(e, false, this.reportErrors);
            onError();
        }
    }
}
