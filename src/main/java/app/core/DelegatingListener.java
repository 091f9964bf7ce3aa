/*
 * Splits two callback interfaces between two delegates: attachTo goes to primary and onFailure to
 * secondary, with no state or logic of its own.
 */
package app.core;

import com.google.android.ump.FormError;

public final class DelegatingListener implements FormLoadListener, ConsentFormCallback {
    public final FormLoadListener primary;
    public final ConsentFormCallback secondary;

    public DelegatingListener(FormLoadListener attachable, ConsentFormCallback secondaryEventListener) {
        this.primary = attachable;
        this.secondary = secondaryEventListener;
    }

    @Override // app.core.ConsentFormCallback
    public final void onFailure(FormError formError) {
        this.secondary.onFailure(formError);
    }

    @Override // app.core.FormLoadListener
    public final void attachTo(ConsentFormHolder consentFormHolder) {
        this.primary.attachTo(consentFormHolder);
    }
}
