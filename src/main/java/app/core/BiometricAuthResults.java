/*
 * Reads which kind of authentication satisfied a biometric prompt from its result and returns the
 * platform's integer constant unchanged.
 */
package app.core;

import android.hardware.biometrics.BiometricPrompt;

import androidx.annotation.NonNull;

public abstract class BiometricAuthResults {
    public static int getAuthenticationType(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }
}
