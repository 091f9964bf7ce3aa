package app.core;

/** Schedules the upload of a transport's events, on the given attempt. */
public interface EventQueue {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
