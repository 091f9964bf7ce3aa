/*
 * Stand-in for the Intercom SDK's carousel screen (see io.intercom.android.sdk.Intercom): the stand-in
 * SDK shows no carousel, so its view click handler q has nothing to act on.
 */
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

public class IntercomCarouselActivity extends Activity {

    public static void q(IntercomCarouselActivity activity, View view) {
    }
}
