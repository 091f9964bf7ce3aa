package app.core;

import androidx.biometric.BiometricPrompt;

/** The client callback used when the app gave none: it ignores every authentication outcome. */
public final class BiometricHandler extends BiometricPrompt.AuthenticationCallback {
}
