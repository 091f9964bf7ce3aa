/*
 * Static helper that sets whether a PopupWindow is touch modal, kept out-of-line by DoNotInline.
 */
package app.core;

import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowHelper {
    @DoNotInline
    public static void setTouchModal(PopupWindow popupWindow, boolean z) {
        popupWindow.setTouchModal(z);
    }
}
