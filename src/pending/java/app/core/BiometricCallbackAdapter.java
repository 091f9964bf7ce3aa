package app.core;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricCallbackAdapter extends FingerprintCompat.AuthCallback {
    public final AuthCallbackProvider owner;

    public BiometricCallbackAdapter(AuthCallbackProvider provider) {
        super();
        this.owner = provider;
    }

    @Override
    public final void onHelp(int code, CharSequence message) {
        this.owner.listener.onText(code, message);
    }

    @Override
    public final void onFailed() {
        Reference reference = ((BiometricCallback)this.owner.listener).ownerRef;
        if (reference.get() != null && ((MediaViewModel) reference.get()).repeatEnabled) {
            MediaViewModel model = (MediaViewModel) reference.get();
            if (model.nextLiveData == null) {
                model.nextLiveData = new MutableLiveData();
            }
            MediaViewModel.postValueOnMainThread(model.nextLiveData, Boolean.TRUE);
        }
    }

    @Override
    public final void onError(int code, CharSequence message) {
        Reference reference = ((BiometricCallback)this.owner.listener).ownerRef;
        if (reference.get() != null) {
            MediaViewModel model = (MediaViewModel) reference.get();
            if (model.pauseLiveData == null) {
                model.pauseLiveData = new MutableLiveData();
            }
            MediaViewModel.postValueOnMainThread(model.pauseLiveData, message);
        }
    }

    @Override
    public final void onSuccess(FingerprintCompat.AuthResult result) {
        ReportBuilder2 crypto = null;
        if (result != null) {
            FingerprintCompat.CryptoObject cryptoObject = result.getCryptoObject();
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
        AuthOutcome outcome = new AuthOutcome(crypto, 2);
        this.owner.listener.onResult(outcome);
    }
}
