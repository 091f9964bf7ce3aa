// Stand-in for Firebase Remote Config's component registrar (firebase-config is not on a served
// registry): its component is the stand-in client.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public class RemoteConfigRegistrar {
    public static FirebaseRemoteConfig providesFirebaseRemoteConfig(ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
