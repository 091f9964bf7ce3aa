// Stand-in for Firebase Performance Monitoring's entry point (firebase-perf is not on a served
// registry): nothing is sent anywhere, so collection is off.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return false;
    }
}
