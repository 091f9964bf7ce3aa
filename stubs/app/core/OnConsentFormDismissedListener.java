/*
 * Stand-in for the consent SDK's form-dismissed listener (the UMP SDK is not served): told of the
 * error that ended the form.
 */
package app.core;

import com.google.android.ump.FormError;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
