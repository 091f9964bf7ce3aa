/*
 * Denies the page's location request when the prompt is dismissed without a choice; retain false
 * means the denial is not remembered.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationCancelListener implements DialogInterface.OnCancelListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationCancelListener(GeolocationPermissions.Callback callback, String origin) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.callback.invoke(this.origin, false, false);
    }
}
