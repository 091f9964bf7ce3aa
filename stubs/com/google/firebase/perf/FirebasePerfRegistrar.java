// Stand-in for Firebase Performance Monitoring's component registrar (firebase-perf is not on a
// served registry): its component is the stand-in entry point, with collection off.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static FirebasePerformance providesFirebasePerformance(ComponentContainer container) {
        return FirebasePerformance.getInstance();
    }
}
