package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

/**
 * Stand-in for Firebase Performance's app-start trace (firebase-perf is not served): it keeps the
 * time the first activity was created and whether the app was started in the background.
 */
public class AppStartTrace {
    public Timer onCreateTime;
    public boolean isStartedFromBackground;
}
