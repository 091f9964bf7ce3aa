// Stand-in for Firebase A/B Testing's component (firebase-abt is not on a served registry): it
// only keeps the application context; there are no experiments to run.
package com.google.firebase.abt.component;

import android.content.Context;

public class AbtComponent {
    public final Context appContext;

    public AbtComponent(Context appContext) {
        this.appContext = appContext;
    }
}
