/*
 * Stand-in for Firebase Performance's v1 PerfSession message (firebase-perf is not served): the
 * session id and whether gauges and system events were collected in it.
 */
package app.core;

public final class SessionMessage {
    public final String sessionId;
    public final boolean verbose;

    public SessionMessage(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }
}
