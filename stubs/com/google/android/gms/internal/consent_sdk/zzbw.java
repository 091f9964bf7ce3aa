/*
 * Stand-in for the consent SDK's consent-form WebView (the UMP SDK is not served, so no consent
 * form is ever loaded): E is the form's bridge, F whether its page has finished loading.
 */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.webkit.WebView;

public class zzbw extends WebView {
    public static int G;
    public final Bridge E;
    public boolean F;

    public zzbw(Context context) {
        super(context);
        this.E = new Bridge();
    }

    /** The consent form's bridge: J is the form that owns the view. */
    public static final class Bridge {
        public Object J;

        /** Takes a "consent://" url from the form's page; with no form loaded there is nothing to act on. */
        public void l(String url) {
        }
    }
}
