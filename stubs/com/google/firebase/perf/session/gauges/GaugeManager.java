/*
 * Stand-in for Firebase Performance's GaugeManager (firebase-perf is not served): it collects no
 * CPU or memory gauges, so a flush for a session has nothing to send.
 */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    /** Flushes the gauges collected for the session; none are collected here. */
    public static void a(GaugeManager manager, String sessionId, Object applicationProcessState) {
        manager.getClass();
    }

    /** Flushes the gauges collected for the session when collection stops; none are collected here. */
    public static void c(GaugeManager manager, String sessionId, Object applicationProcessState) {
        manager.getClass();
    }
}
