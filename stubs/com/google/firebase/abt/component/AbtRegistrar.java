// Stand-in for Firebase A/B Testing's component registrar (firebase-abt is not on a served
// registry): its component holds the application context and runs no experiments.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static AbtComponent providesAbtComponent(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class));
    }
}
