/*
 * Static wrappers that turn a cipher, signature or MAC into the biometric prompt's crypto object;
 * the private constructor keeps the holder from being instantiated.
 */
package app.core;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** The API 28 framework crypto objects of the biometric prompt. */
public final class CryptoObjects {
    private CryptoObjects() {
    }

    /**
     * Each call builds a new crypto object around the primitive given.
     */
    public static BiometricPrompt.CryptoObject fromCipher(Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }

    public static BiometricPrompt.CryptoObject fromSignature(Signature signature) {
        return new BiometricPrompt.CryptoObject(signature);
    }

    public static BiometricPrompt.CryptoObject fromMac(Mac mac) {
        return new BiometricPrompt.CryptoObject(mac);
    }
}
