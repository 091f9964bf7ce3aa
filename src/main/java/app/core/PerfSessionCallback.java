/*
 * Callback contract that receives a Firebase Performance PerfSession.
 */
package app.core;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionCallback {
    void onPerfSession(PerfSession perfSession);
}
