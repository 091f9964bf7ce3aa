/*
 * Builds and converts the crypto material used by the platform biometric prompt.
 * createCipherHolder generates an AES key in the Android Keystore under a fixed alias, reads it
 * back by that alias, and wraps an encrypt-mode AES/CBC/PKCS7 cipher in a ReportBuilder2. Any of
 * the listed checked failures turns the result into null. toCryptoObject then converts such a
 * holder into a BiometricPrompt.CryptoObject by checking its slots in a fixed priority order.
 */
package app.core;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public abstract class BiometricCryptoUtils {
    public static ReportBuilder2 createCipherHolder() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before it is queried; an unloaded KeyStore throws
            // KeyStoreException from getKey.
            keyStore.load(null);
            KeyGenParameterSpec.Builder specBuilder = KeySpecHelper.createBuilder("androidxBiometric", 3);
            KeySpecHelper.applyBlockMode(specBuilder);
            KeySpecHelper.applyPadding(specBuilder);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            KeySpecHelper.initGenerator(keyGenerator, KeySpecHelper.build(specBuilder));
            keyGenerator.generateKey();
            // The generated key is fetched again by alias instead of using generateKey's return
            // value, so the alias here must match the one in the spec.
            SecretKey secretKey = (SecretKey) keyStore.getKey("androidxBiometric", null);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE, so the cipher is ready to encrypt once the prompt
            // authenticates it.
            cipher.init(1, secretKey);
            return new ReportBuilder2(cipher);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | CertificateException | KeyStoreException | InvalidKeyException | InvalidAlgorithmParameterException | UnrecoverableKeyException | IOException | NoSuchProviderException unused) {
            // Each listed exception collapses to null, so callers must accept a null holder;
            // toCryptoObject returns null for it.
            return null;
        }
    }

    /**
     * Returns null for a null holder, then returns the first non-null slot in this order: cipher,
     * signature, mac, identity credential (API 30 and up), presentation session (API 33 and up).
     * If every slot that applies is null, the result is null.
     */
    public static BiometricPrompt.CryptoObject toCryptoObject(ReportBuilder2 reportBuilder2) {
        if (reportBuilder2 == null) {
            return null;
        }
        Cipher cipher = (Cipher) reportBuilder2.typeName;
        if (cipher != null) {
            return CryptoObjects.fromCipher(cipher);
        }
        Signature signature = (Signature) reportBuilder2.sessionData;
        if (signature != null) {
            return CryptoObjects.fromSignature(signature);
        }
        Mac mac = (Mac) reportBuilder2.contextHolder;
        if (mac != null) {
            return CryptoObjects.fromMac(mac);
        }
        // IdentityCredential-backed CryptoObjects exist only from API 30, so this slot is read
        // only there.
        if (Build.VERSION.SDK_INT >= 30) {
            IdentityCredential identityCredential = (IdentityCredential) reportBuilder2.extraData;
            if (identityCredential != null) {
                return CryptoObjectsApi30.fromCredential(identityCredential);
            }
        }
        // Below API 33 the presentation-session slot is never consulted.
        if (Build.VERSION.SDK_INT < 33) {
            return null;
        }
        PresentationSession presentationSession = (PresentationSession) reportBuilder2.statusCode;
        if (presentationSession != null) {
            return CryptoObjectsApi33.fromSession(presentationSession);
        }
        return null;
    }
}
