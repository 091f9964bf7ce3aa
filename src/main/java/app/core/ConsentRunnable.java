package app.core;

import com.google.android.ump.FormError;

/**
 * Tells the callback why no privacy options form was shown. Code 0: no consent information; 1: no
 * valid answer yet; 2: the form is not required; 3: the form is still loading.
 */
public final class ConsentRunnable implements Runnable {
    public final ConsentCallback callback;
    public final int code;

    public ConsentRunnable(ConsentCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final void run() {
        FormError error;
        switch (this.code) {
            case 0:
                error = new FormError(1, "No consentInformation.");
                break;
            case 1:
                error = new FormError(3, "No valid response received yet.");
                break;
            case 2:
                error = new FormError(3, "Privacy options form is not required.");
                break;
            default:
                error = new FormError(3, "Privacy options form is being loading. Please try again later.");
                break;
        }
        this.callback.onConsentFormDismissed(error);
    }
}
