/*
 * Stand-in for Firebase Performance's URL connection instrumentation (firebase-perf is not served):
 * the connection is handed back as it is, with no traces recorded.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
