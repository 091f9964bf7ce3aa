package app.core;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.PresentationSession;

/** The API 33 framework crypto object over a presentation session. */
public final class CryptoObjectsApi33 {
    private CryptoObjectsApi33() {
    }

    public static BiometricPrompt.CryptoObject fromSession(PresentationSession presentationSession) {
        return new BiometricPrompt.CryptoObject(presentationSession);
    }
}
