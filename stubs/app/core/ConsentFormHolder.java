/*
 * Stand-in for the consent SDK's loaded consent form (the UMP SDK is not served, and its consent
 * server cannot be reached from this build). The stand-in controller never loads one; a form that
 * is shown anyway has nothing to ask and is dismissed at once without an error.
 */
package app.core;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormHolder {
    /** The callback of the form being shown, handed out at most once. */
    public final AtomicReference callbackRef = new AtomicReference();
    /** Passes a named message to the form's page; with no form loaded there is no page to take it. */
    public final TwoArgFunction formBridge = (name, message) -> null;

    public final void show(Activity activity, ConsentCallback callback) {
        callback.onConsentFormDismissed(null);
    }

    /** The privacy options form has no update to report. */
    public final void show(Activity activity, ResultCallback4 callback) {
    }
}
