/*
 * Answers a web page's location request when a prompt button is tapped. Each button gets its own
 * listener with a fixed allow value, and the remember box is read only at tap time.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.widget.CheckBox;

public final class GeolocationChoiceListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final CheckBox rememberBox;
    /**
     * Only 1 grants access; any other value denies it.
     */
    public final int allow;

    public GeolocationChoiceListener(GeolocationPermissions.Callback callback, String origin, CheckBox rememberBox, int allow) {
        this.callback = callback;
        this.origin = origin;
        this.rememberBox = rememberBox;
        this.allow = allow;
    }

    /** Answers the origin with share (1) or reject (0), remembered when the box is checked. */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored; the decision comes from allow alone.
        this.callback.invoke(this.origin, this.allow == 1, this.rememberBox.isChecked());
    }
}
