package app.core;

/**
 * Follows the playback sessions that a PlaybackSessionTracker reports: the active session, when it
 * started, and the timeline and period that it plays in.
 */
public final class SessionMetricsListener implements EmptyContract {
    public String activeSessionId;
    public long sessionStartTime;
    public Timeline timeline = Timeline.EMPTY;
    public PeriodId periodId;

    /** Ends the active session, if any. */
    public final void finishActiveSession() {
        this.activeSessionId = null;
        this.sessionStartTime = 0L;
    }

    /** A session was removed; removing the active one ends it. */
    public final void onEntryRemoved(HostOwner host, String sessionId) {
        if (sessionId != null && sessionId.equals(this.activeSessionId)) {
            finishActiveSession();
        }
    }

    public final void updateForTimeline(Timeline timeline, PeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
