/*
 * Deferred task whose execute chooses its work by kind. Kind 0 treats the target as a session
 * tracker: it records the current elapsed realtime and marks the activity tracker active at that
 * time. Any other kind treats the target as an upload scheduler, which logs a verbose line and
 * starts an upload. The target must match the kind, or the cast fails.
 */
package app.core;

import android.os.SystemClock;

public final class DelayedRunnable2 extends ConfigProvider4 {

    public final int kind;

    public final Object target;

    public DelayedRunnable2(Object obj, MeasurementComponent appComponent, int i) {
        super(appComponent);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                SessionTracker allocationNode = (SessionTracker) this.target;
                ((MeasurementHost) allocationNode.host).ensureReady();
                ((MeasurementComponent) ((MeasurementHost) allocationNode.host).owner).clock.getClass();
                // The clock.getClass() calls only null-check the clock; both timestamps come
                // straight from SystemClock.elapsedRealtime.
                allocationNode.record(SystemClock.elapsedRealtime(), false, false);
                ActivityTracker tracker = ((MeasurementComponent) ((MeasurementHost) allocationNode.host).owner).activityTracker();
                ((MeasurementComponent) ((MeasurementHost) allocationNode.host).owner).clock.getClass();
                tracker.markActive(SystemClock.elapsedRealtime());
                return;
            default:
                UploadScheduler scheduler = (UploadScheduler) this.target;
                // The scheduler and its logger are each checked for initialization before any use.
                scheduler.checkInitialized();
                LogContext logContext = ((MeasurementComponent) scheduler.value).logger;
                MeasurementComponent.requireInitialized(logContext);
                logContext.verbose.log("Starting upload from DelayedRunnable");
                scheduler.alphabet.uploader.startUpload();
                return;
        }
    }
}
