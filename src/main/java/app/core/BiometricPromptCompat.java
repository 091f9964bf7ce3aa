/*
 * Static pass-through helpers for the platform BiometricPrompt, which add no logic of their own. A
 * caller makes a builder with createBuilder, applies the setters to it, turns it into a prompt
 * with buildPrompt, and then starts a scan with one of the two authenticate methods. Results reach
 * the given callback on the given executor.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {
    @NonNull
    public static BiometricPrompt.Builder createBuilder(@NonNull Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setTitle(@NonNull BiometricPrompt.Builder builder, @NonNull CharSequence title) {
        builder.setTitle(title);
    }

    public static void setSubtitle(@NonNull BiometricPrompt.Builder builder, @NonNull CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void setDescription(@NonNull BiometricPrompt.Builder builder, @NonNull CharSequence description) {
        builder.setDescription(description);
    }

    /**
     * The listener is called on the given executor when the user taps the negative button.
     */
    public static void setNegativeButton(@NonNull BiometricPrompt.Builder builder, @NonNull CharSequence text, @NonNull Executor executor, @NonNull DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }

    @NonNull
    public static BiometricPrompt buildPrompt(@NonNull BiometricPrompt.Builder builder) {
        return builder.build();
    }

    /**
     * The CryptoObject is passed on to the platform call, so a successful result can hand back the
     * same crypto object. The CancellationSignal can stop the scan before a result arrives.
     */
    public static void authenticateWithCrypto(@NonNull BiometricPrompt biometricPrompt, @NonNull BiometricPrompt.CryptoObject crypto, @NonNull CancellationSignal cancel, @NonNull Executor executor, @NonNull BiometricPrompt.AuthenticationCallback callback) {
        biometricPrompt.authenticate(crypto, cancel, executor, callback);
    }

    /**
     * This is the same as authenticateWithCrypto but has no crypto object, so success only
     * confirms the user and unlocks no key.
     */
    public static void authenticate(@NonNull BiometricPrompt biometricPrompt, @NonNull CancellationSignal cancel, @NonNull Executor executor, @NonNull BiometricPrompt.AuthenticationCallback callback) {
        biometricPrompt.authenticate(cancel, executor, callback);
    }
}
