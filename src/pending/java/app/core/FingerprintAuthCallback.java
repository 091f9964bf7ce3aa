package app.core;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class FingerprintAuthCallback extends PorterDuffConverter {
    public final AuthListener callback;
    public final BiometricAuthenticator host;

    public FingerprintAuthCallback(AuthListener authListener, BiometricAuthenticator biometricAuthenticator) {
        this.callback = authListener;
        this.host = biometricAuthenticator;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errString == null) {
            Intrinsics.m0("errString");
            throw null;
        }
        // These three codes only clear the pending state, with no toast. Any other error is shown
        // as a toast with errString.
        if (errorCode == 13 || errorCode == 5 || errorCode == 10) {
            AuthListener cancelListener = this.callback;
            if (cancelListener != null) {
                Object primary = ((AuthCallbackImpl) cancelListener).manager.primary;
                SystemUtils.log();
                ((AuthCallbackImpl) cancelListener).manager.secondary = null;
                return;
            }
            return;
        }
        AuthListener errorListener = this.callback;
        if (errorListener != null) {
            PrivacyManager privacyManager = ((AuthCallbackImpl) errorListener).manager;
            Object primary = privacyManager.primary;
            Objects.toString(errString);
            SystemUtils.log();
            ToastUtils.postToast(0, errString.toString(), 0, 0);
            privacyManager.secondary = null;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        AuthListener listener = this.callback;
        if (listener != null) {
            Object primary = ((AuthCallbackImpl) listener).manager.primary;
            SystemUtils.log();
        }
    }

    @Override
    public final void onAuthenticationSucceeded(AuthResult result) {
        if (result == null) {
            Intrinsics.m0("result");
            throw null;
        }
        AuthListener listener = this.callback;
        if (listener != null) {
            PrivacyManager privacyManager = ((AuthCallbackImpl) listener).manager;
            Object primary = privacyManager.primary;
            SystemUtils.log();
            Function0 function0 = (Function0) privacyManager.tasks;
            if (function0 != null) {
                // The pending task runs before secondary is cleared.
                function0.invoke();
            }
            privacyManager.secondary = null;
        }
    }
}
