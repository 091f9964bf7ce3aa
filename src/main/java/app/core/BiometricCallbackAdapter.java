/*
 * Relays FingerprintManagerCompat authentication callbacks to the listener held by an
 * AuthCallbackProvider. Errors go straight to that listener. Failures and help messages are posted
 * on the main thread to holders on a MediaViewModel, which is reached through a Reference that the
 * listener keeps. On success, whichever crypto primitive the result carries is wrapped and handed
 * to onResult.
 */
package app.core;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricCallbackAdapter extends FingerprintManagerCompat.AuthenticationCallback {
    public final AuthCallbackProvider owner;

    public BiometricCallbackAdapter(AuthCallbackProvider provider) {
        super();
        this.owner = provider;
    }

    @Override
    public final void onAuthenticationError(int code, CharSequence message) {
        this.owner.listener.onError(code, message);
    }

    @Override
    public final void onAuthenticationFailed() {
        // The listener is cast to BiometricCallback, so this callback and the help callback need
        // that concrete type. Reference.get can return null once the model is gone, and then
        // nothing is posted.
        Reference reference = ((BiometricCallback)this.owner.listener).viewModelRef;
        MediaViewModel model = (MediaViewModel) reference.get();
        // A failed attempt is only reported while the model is pending. helpData is created on
        // first use and then set to TRUE.
        if (model != null && model.pending) {
            if (model.helpData == null) {
                model.helpData = new ErrorHandler();
            }
            MediaViewModel.postValueOnMainThread(model.helpData, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int code, CharSequence message) {
        Reference reference = ((BiometricCallback)this.owner.listener).viewModelRef;
        MediaViewModel model = (MediaViewModel) reference.get();
        // Unlike failures, help text is posted whether or not the model is pending, into an
        // errorData holder that is created on first use.
        if (model != null) {
            if (model.errorData == null) {
                model.errorData = new ErrorHandler();
            }
            MediaViewModel.postValueOnMainThread(model.errorData, message);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // The CryptoObject is checked in the order cipher, signature, mac, and the first non-null
        // one is wrapped. With no result, no crypto object, or none of the three, crypto stays
        // null.
        ReportBuilder2 crypto = null;
        if (result != null) {
            FingerprintManagerCompat.CryptoObject cryptoObject = result.getCryptoObject();
            if (cryptoObject != null) {
                Cipher cipher = cryptoObject.getCipher();
                if (cipher != null) {
                    crypto = new ReportBuilder2(cipher);
                } else {
                    Signature signature = cryptoObject.getSignature();
                    if (signature != null) {
                        crypto = new ReportBuilder2(signature);
                    } else {
                        Mac mac = cryptoObject.getMac();
                        if (mac != null) {
                            crypto = new ReportBuilder2(mac);
                        }
                    }
                }
            }
        }
        // onResult is called even when crypto is null; the outcome wraps crypto together with the
        // constant 2.
        ReportBuilder2 outcome = new ReportBuilder2(crypto, 2);
        this.owner.listener.onResult(outcome);
    }
}
