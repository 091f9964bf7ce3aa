/*
 * Stand-in for Firebase Remote Config's metadata client (firebase-config is not served): the
 * preferences that hold the fetch settings.
 */
package app.core;

import android.content.SharedPreferences;

public final class vd0 {
    public final SharedPreferences a;

    public vd0(SharedPreferences a) {
        this.a = a;
    }
}
