package app.core;

import com.google.android.ump.FormError;

/**
 * Ends the gathering of consent for the splash delegate: when the consent form is dismissed, when
 * none needs to be shown, or when one cannot be loaded. Ads wait for nothing more afterwards, so
 * the error is not acted on.
 */
public final class ConsentFormDismissHandler implements ConsentFormCallback {
    public final ConsentManager consentManager;
    public final SplashDelegateImpl listener;

    public ConsentFormDismissHandler(ConsentManager consentManager, SplashDelegateImpl listener) {
        this.consentManager = consentManager;
        this.listener = listener;
    }

    public final void onFormDismissed(FormError error) {
    }

    @Override
    public final void onFailure(FormError error) {
        onFormDismissed(error);
    }
}
