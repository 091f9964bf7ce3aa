/*
 * Routes BiometricPrompt outcomes to a listener that is cast to AuthCallbackImpl and acts on its
 * FingerprintVerifier manager. Cancellations only log and drop the manager's authenticator, and
 * other errors also show errString as a toast. Failed attempts only log, while success runs the
 * manager's stored tasks callback before dropping the authenticator. A null listener turns every
 * callback into a no-op apart from the null-argument checks.
 */
package app.core;

import androidx.biometric.BiometricPrompt;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class FingerprintAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final MarkerInterface5 callback;
    public final BiometricAuthenticator host;

    public FingerprintAuthCallback(MarkerInterface5 authListener, BiometricAuthenticator biometricAuthenticator) {
        this.callback = authListener;
        this.host = biometricAuthenticator;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errString == null) {
            Intrinsics.throwParameterIsNullNPE("errString");
            throw null;
        }
        // BiometricPrompt uses 13, 5 and 10 for the negative button, a system cancel and a user
        // cancel; these end quietly, with no toast.
        if (errorCode == 13 || errorCode == 5 || errorCode == 10) {
            MarkerInterface5 cancelListener = this.callback;
            if (cancelListener != null) {
                Object primary = ((AuthCallbackImpl) cancelListener).manager.tag;
                SystemUtils.log();
                ((AuthCallbackImpl) cancelListener).manager.authenticator = null;
                return;
            }
            return;
        }
        MarkerInterface5 errorListener = this.callback;
        if (errorListener != null) {
            FingerprintVerifier privacyManager = ((AuthCallbackImpl) errorListener).manager;
            Object primary = privacyManager.tag;
            Objects.toString(errString);
            SystemUtils.log();
            // Only errors other than cancellations reach the user, as a toast with the platform's
            // message text.
            ToastUtils.postToast(0, errString.toString(), 0, 0);
            privacyManager.authenticator = null;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        MarkerInterface5 listener = this.callback;
        if (listener != null) {
            Object primary = ((AuthCallbackImpl) listener).manager.tag;
            SystemUtils.log();
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (result == null) {
            Intrinsics.throwParameterIsNullNPE("result");
            throw null;
        }
        MarkerInterface5 listener = this.callback;
        if (listener != null) {
            FingerprintVerifier privacyManager = ((AuthCallbackImpl) listener).manager;
            Object primary = privacyManager.tag;
            SystemUtils.log();
            // tasks holds the action to run on success; it is invoked before the authenticator is
            // cleared, and a null value skips it.
            Function0 function0 = (Function0) privacyManager.tasks;
            if (function0 != null) {
                function0.invoke();
            }
            privacyManager.authenticator = null;
        }
    }
}
