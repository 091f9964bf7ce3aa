/*
 * Runs on success: it makes sure the view model has a callback, wraps the crypto primitive that
 * the result carries in a CryptoObject, and passes it with the result's code to
 * onAuthenticationSucceeded.
 */
package app.core;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentAccess;
import androidx.biometric.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** Hands a successful authentication's result to the client callback, creating a callback when the client gave none. */
public final class jv implements Runnable {
    public final int kind;
    public final BiometricFragment fragment;
    public final ReportBuilder2 result;

    public jv(int kind, BiometricFragment fragment, ReportBuilder2 result) {
        this.kind = kind;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        MediaViewModel viewModel = BiometricFragmentAccess.getViewModel(this.fragment);
        // Without a callback the success call below would dereference null, so a BiometricHandler
        // is put in first.
        if (viewModel.callback == null) {
            viewModel.callback = new BiometricHandler();
        }
        ReportBuilder2 crypto = (ReportBuilder2) this.result.result;
        // Stays null when the result carries no ReportBuilder2 or when none of its three fields is
        // set.
        BiometricPrompt.CryptoObject cryptoObject = null;
        if (crypto != null) {
            // Checked in the order typeName, sessionData, contextHolder; the first non-null one
            // wins and is cast to Cipher, Signature or Mac respectively.
            if (crypto.typeName != null) {
                cryptoObject = new BiometricPrompt.CryptoObject((Cipher) crypto.typeName);
            } else if (crypto.sessionData != null) {
                cryptoObject = new BiometricPrompt.CryptoObject((Signature) crypto.sessionData);
            } else if (crypto.contextHolder != null) {
                cryptoObject = new BiometricPrompt.CryptoObject((Mac) crypto.contextHolder);
            }
        }
        // The result's code goes in as the authentication type of the reported result.
        viewModel.callback.onAuthenticationSucceeded(BiometricFragmentAccess.newAuthenticationResult(cryptoObject, this.result.code));
    }
}
