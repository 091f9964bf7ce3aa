/*
 * Stand-in for Firebase Performance's Counter (firebase-perf is not served): a named count
 * that a Trace keeps in its counters map. Nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    public final String name;
    public final AtomicLong count;

    public Counter(String name) {
        this.name = name;
        this.count = new AtomicLong(0);
    }
}
