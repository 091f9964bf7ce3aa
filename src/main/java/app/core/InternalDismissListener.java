package app.core;

import android.widget.PopupWindow;

/**
 * Tells the PopupMenuHelper that its popup went away, so that it drops the popup and calls its own
 * dismiss listener.
 */
public final class InternalDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper helper;

    public InternalDismissListener(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        this.helper.dismiss();
    }
}
