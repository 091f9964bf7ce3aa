/*
 * Part of the consent SDK stand-in (the UMP SDK is not served): the callback that a consent form
 * being loaded hands its failure to.
 */
package app.core;

import com.google.android.ump.FormError;

public interface ConsentFormCallback {
    void onFailure(FormError error);
}
