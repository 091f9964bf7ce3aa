/*
 * Stand-in for Firebase Performance's Counter (firebase-perf is not served): a named count (D, E)
 * that a Trace keeps in its counters map. Nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    public final String D;
    public final AtomicLong E;

    public Counter(String name) {
        this.D = name;
        this.E = new AtomicLong(0);
    }
}
