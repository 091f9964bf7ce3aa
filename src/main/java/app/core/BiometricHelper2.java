/*
 * Passes the authenticator flags unchanged to the platform BiometricManager and returns its
 * availability status code as is.
 */
package app.core;

import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;

public abstract class BiometricHelper2 {
    public static int canAuthenticate(@NonNull BiometricManager biometricManager, int authenticators) {
        return biometricManager.canAuthenticate(authenticators);
    }
}
