/*
 * Stand-in for Firebase Performance's SessionManager (firebase-perf is not served): it keeps no
 * gauge metadata, so setting up a session's gauges with the app context does nothing.
 */
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    /** Sets up gauge metadata for the session with the app context; the stand-in keeps none. */
    public static void b(SessionManager manager, Context appContext, PerfSession perfSession) {
        manager.getClass();
    }
}
