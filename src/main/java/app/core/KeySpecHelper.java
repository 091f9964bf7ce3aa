/*
 * Static wrappers meant to be called in order (createBuilder, applyBlockMode and applyPadding,
 * build, then initGenerator), so the generated key is set up for CBC with PKCS7 padding.
 */
package app.core;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;

import javax.crypto.KeyGenerator;

/** The API 23 key store calls that make the biometric prompt's AES key. */
public final class KeySpecHelper {
    private KeySpecHelper() {
    }

    public static KeyGenParameterSpec.Builder createBuilder(String keyName, int purposes) {
        return new KeyGenParameterSpec.Builder(keyName, purposes);
    }

    public static void applyBlockMode(KeyGenParameterSpec.Builder builder) {
        // A Keystore key can only be used with the block modes and paddings set on its spec, so a
        // cipher for this key must ask for CBC and PKCS7Padding.
        builder.setBlockModes("CBC");
    }

    public static void applyPadding(KeyGenParameterSpec.Builder builder) {
        builder.setEncryptionPaddings("PKCS7Padding");
    }

    public static KeyGenParameterSpec build(KeyGenParameterSpec.Builder builder) {
        return builder.build();
    }

    public static void initGenerator(KeyGenerator keyGenerator, KeyGenParameterSpec spec) throws InvalidAlgorithmParameterException {
        keyGenerator.init(spec);
    }
}
