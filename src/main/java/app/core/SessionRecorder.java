package app.core;

/** Records the time of session activity for the measurement component; pendingSession is the session not yet recorded. */
public final class SessionRecorder {
    public final MeasurementComponent component;
    public Object pendingSession;

    public SessionRecorder(MeasurementComponent component) {
        this.component = component;
    }
}
