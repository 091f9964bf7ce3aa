package app.core;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentAccess;

/** Reports an authentication error to the client and closes the prompt, once the error message was shown. */
public final class iv implements Runnable {
    public final BiometricFragment fragment;
    public final int errorCode;
    public final CharSequence message;
    public final int kind;

    public iv(BiometricFragment fragment, int errorCode, CharSequence message, int kind) {
        this.fragment = fragment;
        this.errorCode = errorCode;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        BiometricFragmentAccess.sendErrorAndDismiss(this.fragment, this.errorCode, this.message);
    }
}
