/*
 * Static wrappers that fetch the platform BiometricManager from a Context and ask it whether
 * biometric authentication can be used right now.
 */
package app.core;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BiometricHelper {
    @Nullable
    public static BiometricManager getBiometricManager(@NonNull Context context) {
        // Context.getSystemService returns null when the service is unavailable, hence the
        // @Nullable result.
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(@NonNull BiometricManager manager) {
        return manager.canAuthenticate();
    }
}
