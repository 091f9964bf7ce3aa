package app.core;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

/** The API 30 framework crypto object over an identity credential. */
public final class CryptoObjectsApi30 {
    private CryptoObjectsApi30() {
    }

    public static BiometricPrompt.CryptoObject fromCredential(IdentityCredential identityCredential) {
        return new BiometricPrompt.CryptoObject(identityCredential);
    }
}
