package app.core;

import android.util.Log;

import com.google.android.ump.FormError;

/**
 * Told when a consent or privacy options form is dismissed, with the error that stopped it or null.
 * Kind 1 is the privacy settings entry of the about dialog, which only logs the error.
 */
public final class ConsentCallback {
    public final int kind;

    public ConsentCallback(int kind) {
        this.kind = kind;
    }

    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("ConsentCallback", error.getErrorCode() + ": " + error.getMessage());
        }
    }
}
