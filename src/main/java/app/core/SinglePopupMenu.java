/*
 * Wraps one ListPopupWindow anchored to the given view; dismiss closes it only while it shows, so
 * it does nothing before showing or when called twice.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A menu shown in one list popup beside its anchor view.
 */
public class SinglePopupMenu {
    public final ListPopupWindow popup;
    public View anchorView;

    public SinglePopupMenu(Context context, View anchorView) {
        this.popup = new ListPopupWindow(context);
        this.anchorView = anchorView;
        // Only this call anchors the popup; later writes to the anchorView field do not move it.
        popup.setAnchorView(anchorView);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }
}
