package app.core;

/** Tells whether a heartbeat is due now: 3 when one is due (and marks it sent), otherwise 1. */
public interface HeartbeatSource {
    int tryConsumeHeartbeat();
}
