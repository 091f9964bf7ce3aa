/*
 * Runs one activity lifecycle step against a MeasurementHost at a given time: kind 0 handles a
 * resume and any other kind handles a pause. A pause posts a DelayedRunnable 2000 ms later through
 * the host handler and keeps it in the host's holder. A resume removes that runnable, so a pause
 * followed by a resume inside the delay never fires it. A resume also resets the session tracker
 * when reporting is enabled or the background flag is set, then clears that flag. Both paths check
 * that the host is initialized and on its main thread before touching any state.
 */
package app.core;

public final class ActivityTimeTask implements Runnable {
    /**
     * 0 selects the resume path; every other value selects the pause path.
     */
    public final int kind;
    public final MeasurementHost owner;
    /**
     * The lifecycle event time. It is logged, stored as both session timestamps on resume, and
     * handed to the DelayedRunnable on pause.
     */
    public final long timeMillis;

    public ActivityTimeTask(MeasurementHost measurementHost, long j, int i) {
        this.kind = i;
        this.owner = measurementHost;
        this.timeMillis = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MeasurementHost measurementHost = this.owner;
        switch (i) {
            case 0: {
                long j = this.timeMillis;
                // These preconditions run before any logging or state change, on both paths.
                measurementHost.requireInitialized();
                measurementHost.requireMainThread();
                MeasurementComponent appComponent = (MeasurementComponent) measurementHost.component;
                LogContext logContext = appComponent.logger;
                MeasurementComponent.requireInitialized(logContext);
                logContext.verbose.log(Long.valueOf(j), "Activity resumed, time");
                // The session state is reset unless reporting is off and the active flag is unset.
                resetSession:
                {
                    if (!appComponent.config.isReportEnabled()) {
                        PersistentConfig persistentConfig = appComponent.preferences;
                        MeasurementComponent.requireInitialized(persistentConfig);
                        if (!persistentConfig.backgroundFlag.getValue()) {
                            break resetSession;
                        }
                    }
                    // resumedAt and lastSeenAt both get the same resume time, so the tracker
                    // starts from a single point.
                    SessionTracker allocationNode = measurementHost.sessionState;
                    ((MeasurementHost) allocationNode.owner).requireInitialized();
                    ((ConfigProvider4) allocationNode.config).reset();
                    allocationNode.resumedAt = j;
                    allocationNode.lastSeenAt = j;
                }
                ObjectHolder objectHolder = measurementHost.holder;
                ((MeasurementHost) objectHolder.secondary).requireInitialized();
                // This is the runnable the pause path posted, or null if no pause has stored one
                // yet.
                DelayedRunnable delayedRunnable = (DelayedRunnable) objectHolder.primary;
                if (delayedRunnable != null) {
                    ((MeasurementHost) objectHolder.secondary).handler.removeCallbacks(delayedRunnable);
                }
                PersistentConfig persistentConfig = ((MeasurementComponent) ((MeasurementHost) objectHolder.secondary).component).preferences;
                MeasurementComponent.requireInitialized(persistentConfig);
                // The flag is read at the top of this path. Clearing it means a later resume with
                // reporting disabled skips the session reset unless the flag is set true again
                // first.
                persistentConfig.backgroundFlag.setValue(false);
                PlaybackEventRelay playbackEventRelay = measurementHost.eventRelay;
                ((MeasurementHost) playbackEventRelay.target).requireInitialized();
                if (((MeasurementComponent) ((MeasurementHost) playbackEventRelay.target).component).isMeasurementEnabled()) {
                    ((MeasurementComponent) ((MeasurementHost) playbackEventRelay.target).component).clock.getClass();
                    // This runs only when measurement is enabled, and it uses the wall-clock time
                    // rather than the event time j.
                    playbackEventRelay.onSessionTimeout(System.currentTimeMillis(), false);
                    return;
                }
                return;
            }
            default: {
                long j2 = this.timeMillis;
                measurementHost.requireInitialized();
                measurementHost.requireMainThread();
                MeasurementComponent appComponent2 = (MeasurementComponent) measurementHost.component;
                LogContext logContext2 = appComponent2.logger;
                MeasurementComponent.requireInitialized(logContext2);
                logContext2.verbose.log(Long.valueOf(j2), "Activity paused, time");
                ObjectHolder objectHolder2 = measurementHost.holder;
                ((MeasurementComponent) ((MeasurementHost) objectHolder2.secondary).component).clock.getClass();
                // The runnable captures the holder, the current wall-clock time and the pause
                // event time.
                DelayedRunnable delayedRunnable2 = new DelayedRunnable(objectHolder2, System.currentTimeMillis(), j2);
                // It is stored before posting so that the next resume can find it and remove it
                // from the handler.
                objectHolder2.primary = delayedRunnable2;
                ((MeasurementHost) objectHolder2.secondary).handler.postDelayed(delayedRunnable2, 2000L);
                // With reporting enabled, a pause also resets the session config. Otherwise the
                // session is left for the delayed runnable or the next resume.
                if (appComponent2.config.isReportEnabled()) {
                    ((ConfigProvider4) measurementHost.sessionState.config).reset();
                    return;
                }
                return;
            }
        }
    }
}
