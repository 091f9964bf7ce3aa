/*
 * Shows the guide as a toast. canAnchor allows it only when there is tip text. isShowing creates
 * and shows a fresh long toast and reports true. dismiss cancels the last toast made.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * The last resort of PopupChooser: the guide tips as a long toast, which any app may show.
 */
public final class ExtrasPopup extends GuideViewFactory {
    public final WindowManager.LayoutParams layoutParams;
    public final Bundle extras;
    public Toast toast;

    public ExtrasPopup(Context context, String title, CharSequence guideTips, int layoutRes, WindowManager.LayoutParams layoutParams, Bundle extras) {
        super(context, title, guideTips, layoutRes);
        this.layoutParams = layoutParams;
        this.extras = extras;
    }

    @Override
    public final boolean canAnchor() {
        return this.guideTips.length() > 0;
    }

    @Override
    public final boolean isShowing() {
        // Each call makes a new toast and overwrites the field, so dismiss can only cancel the
        // latest one.
        this.toast = Toast.makeText(this.context, this.guideTips, Toast.LENGTH_LONG);
        this.toast.show();
        return true;
    }

    @Override
    public final void dismiss() {
        Toast current = this.toast;
        if (current != null) {
            current.cancel();
        }
        // The field is cleared, so a second dismiss does nothing.
        this.toast = null;
    }
}
